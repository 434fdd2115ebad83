/*
 * Reads reminder texts from sys_notice and rotates tips in sys_notice_suggest using its ShowYet
 * flag and ShowDate string. getSuggestByLevel hands out the lowest-id unshown tip of a level,
 * marks it shown with today's date, and resets all other levels. getTodayNotice and getLevel2YiJi
 * look rows back up by level and date, and clearShowYet resets every tip. Dates are compared as
 * the strings DateUtil.getCnDate2 produces, so callers must pass that same format.
 */
package com.zenverio.cycle.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenverio.cycle.db.DBHelper;
import com.zenverio.cycle.pojo.NoticeSuggest;
import com.zenverio.cycle.util.DateUtil;

public class NoticeDao {

	private static String tag = "NoticeDao";
	private String TABLE = "sys_notice";
	private String TABLE_SUGGEST = "sys_notice_suggest";
	private SQLiteDatabase db;
	private DBHelper dbHelper;
	
	public NoticeDao(Context context) {
		this.dbHelper = DBHelper.getDbHelper(context);
	    this.db = dbHelper.getWritableDatabase();
	}
	
	public void close() {
	    db.close();
	}
    
   
    /**
     * 根据周期等级和时间列查找相应的通知
     * 
     * @param index 当前选中日期处于周期的等级
     * @param clockTime 时间对应的列名
     * @return 通知内容，没有记录返回null
     */
    public String getNoticeByIndexAndTime(int index,String clockTime){
    	
    	String notice = null;
    	
        // clockTime is used as a column name in the projection, not as a bound value, so it must
        // name an existing sys_notice column; only the first row for the index is read.
        Cursor c =  db.query(TABLE, new String[]{"CycleIndex",clockTime}, "CycleIndex = ?", new String[]{String.valueOf(index)}, null, null, null);
        if(c.moveToFirst() && c.getCount() > 0){
        	notice = c.getString(c.getColumnIndex(clockTime));
        }
        Log.v(tag, "notice:"+notice);
        c.close();
        db.close();
        return notice;
    }
    
    /**
     * 获取Level等级数据中的一条建议
     * @param level
     */
    public NoticeSuggest getSuggestByLevel(int level){
    	NoticeSuggest notice = null;
    	// Ordering by id makes the pick stable: the tips of a level come out one by one in id
    	// order until none has ShowYet 0. After that, null is returned and nothing is updated.
    	Cursor c = db.query(TABLE_SUGGEST, 
    			new String[]{"id","ShowYet","Notice"}, 
    			"Level = ? and ShowYet = ?",  new String[]{level+"","0"}, null, null, "id");
    	if(c.moveToFirst() && c.getCount() > 0){
    		int id = c.getInt(c.getColumnIndex("id"));
    		String noticeStr = c.getString(c.getColumnIndex("Notice"));
    		 notice = new NoticeSuggest();
    		 notice.setId(id);
    		 notice.setNotice(noticeStr);
    	}
    	c.close();
    	
    	 if(notice != null)
         {
             notice.setShowYet(1);
             notice.setShowDate(DateUtil.getCnDate2());
            db.update(TABLE_SUGGEST, notice.toContentValues(), "id = ?",new String[]{ notice.getId()+""});
            
            ContentValues cValues = new ContentValues();
            cValues.put("ShowYet", 0);
            cValues.put("ShowDate","");
            // Every row of the other levels gets ShowYet 0 and an empty ShowDate, so a later call
            // for any of those levels starts again from its lowest id.
            db.update(TABLE_SUGGEST, cValues,"Level != ?",new String[]{level + ""});
         }
		return notice;
    }
    
    /**
     * 获取今天小贴士
     */
    public String getTodayNotice(int level){
    	String notice = null;
    	String today = DateUtil.getCnDate2();
    	// Matches the tip stamped with today's date or any tip not yet shown, and returns
    	// whichever of these has the lowest id.
    	Cursor c = db.query(TABLE_SUGGEST, 
    			new String[]{"Notice"}, 
    			"Level = ? and ( ShowDate = ? or showYet = 0) ",  new String[]{level+"", today}, null, null, "id");
    	if(c.moveToFirst() && c.getCount() > 0){
    		notice = c.getString(c.getColumnIndex("Notice"));
    	}
    	c.close();
    	
    	return notice;
    }
    
    public String getLevel2YiJi(String date,int level){
    	String tempNotice = null;
    	
    	// date must be in the ShowDate format written by getSuggestByLevel; the result is null
    	// when no tip of that level carries that date.
    	Cursor c = db.query(TABLE_SUGGEST, 
    			new String[]{"TempNotice"}, 
    			"Level = ? and ShowDate = ? ",  
    			new String[]{level+"",date}, null, null, "id");
    	if(c.moveToFirst() && c.getCount() > 0){
    		tempNotice = c.getString(c.getColumnIndex("TempNotice"));
    	}
    	c.close();
    	return tempNotice;
    }
    
    public void clearShowYet(){
    	ContentValues cValues = new ContentValues();
        cValues.put("ShowYet", 0);
        cValues.put("ShowDate","");
        // A null where clause updates every row in the table.
        db.update(TABLE_SUGGEST, cValues, null,null);
    }
    
}
