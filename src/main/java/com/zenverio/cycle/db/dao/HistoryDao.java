/*
 * Stores and reads period start records in sys_history, each an id plus a Menses_Date held as
 * epoch milliseconds. getLeastHistory finds the record with the largest date, which
 * updateLastRecord rewrites before pruning anything later. addRecord and updateRecord write single
 * rows. getMonthRecord returns the records that fall inside one calendar month, for the calendar
 * view.
 */
package com.zenverio.cycle.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenverio.cycle.db.DBHelper;
import com.zenverio.cycle.pojo.History;
import com.zenverio.cycle.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** sys_history 表操作类
 * 
 *
 */
public class HistoryDao {

	private String tag = "HistoryDao";
	private String TABLE = "sys_history";
	private SQLiteDatabase db;
	private DBHelper dbHelper;
	
	
    
    public HistoryDao(Context context){
    	this.dbHelper = DBHelper.getDbHelper(context);
    	this.db = dbHelper.getWritableDatabase();
    }
    public void close() {
        db.close();
    }
	
	/**
	 * 获取表中最近的一条记录
	 * @return 最近的记录，没记录返回null
	 */
	public History getLeastHistory(){
		// Sorting Menses_Date descending and taking one row yields the latest record, not the
		// earliest; an empty table gives null.
		String sql = "SELECT id,Menses_Date from sys_history order by Menses_Date desc limit 1";
		Cursor c = db.rawQuery(sql, null);
		History h = null;
		if (c.moveToFirst() && c.getCount() > 0) { 
			h = new History();
			h.setId(c.getInt(c.getColumnIndex("id")));
			h.setMenses_Date(c.getLong(c.getColumnIndex("Menses_Date")));
		}
		c.close();
		return h;
	}
	

	/**
	 * 添加到数据库
	 * @param leastDate
	 */
	public void addRecord(long leastDate){
		ContentValues c = new ContentValues();
		c.put("Menses_Date", leastDate);
		// There is no check for an existing row with the same date, so calling this twice with one
		// value stores two rows.
		db.insert(TABLE, null, c);
		Log.v(tag, "添加成功---> Menses_Date:" + leastDate);
	}
	/**
	 * 更新指定记录，主要针对于更新最近一天记录
	 * @param id 主键id
	 * @param newTime 新记录
	 */
	public void updateRecord(int id,long newTime){
		ContentValues c = new ContentValues();
		c.put("Menses_Date", newTime);
		db.update(TABLE, c, "id = ?", new String[]{id + ""});
		Log.v(tag, "更新成功---> id:" + id + " Menses_Date:" + newTime);
	}
	
	/**
	 * 更新数据库中最近一次日期(或者说是倒数第二次记录)
	 * @param newTime
	 */
	public void updateLastRecord(long newTime){
//		1、首先要找到当前库中最大的那个日期(根据日期降序排)
//		2、然后根据id更新这个日期
//		3、删除所有大于newTime的所有日期
//		4、例如：选中日期小于当前日期一天，库中日期有5.1   5.2  5.3，那么最终结果是 5.1  5.2
		
		try {
			// With an empty table h is null, so getId throws and the catch below swallows it;
			// nothing is changed.
			History h = getLeastHistory();
			int id = h.getId();
			ContentValues c = new ContentValues();
			c.put("Menses_Date", newTime);
			db.update(TABLE, c, "id = ?", new String[]{id + ""});
			// This must run after the update: the updated row now equals newTime and so survives
			// the strict > test, while every record dated later is removed.
			db.delete(TABLE, "Menses_Date > ?", new String[]{newTime+""});
			Log.v(tag, "更新最近的记录,成功---> id:" + id + " Menses_Date:" + newTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取指定月份表中曾经有记录的所有日期，用于日历显示
	 * @param year 指定年份
	 * @param month 指定月份
	 * @return 有月经的数据集合
	 */
	public List<History> getMonthRecord(int year, int month) {
		
		List<History> historys = new ArrayList<History>();
		
		Calendar ca = Calendar.getInstance();
		DateUtil.clearCalendar(ca);
		// month is Calendar's zero-based month (the log below adds 1), and the day is pinned to 1
		// so the range starts on the month's first day.
		ca.set(Calendar.DAY_OF_MONTH, 1);
		ca.set(Calendar.YEAR, year);
		ca.set(Calendar.MONTH, month);
		
		// The number of days in that month, e.g. 29 for a leap-year February, 31 for January.
		int num = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
		
		// 查询时间范围
		long begin = ca.getTimeInMillis();
		// The range covers num days from the 1st. "between" is inclusive, so it ends one
		// millisecond before the next month's first instant.
		long end = ca.getTimeInMillis() + DateUtil.ONE_DAY * num - 1;
		
		
		Cursor c = db.query(TABLE, new String[]{"id","Menses_Date"}, 
				"Menses_Date between ? and ?", new String[]{begin+"",end+""}, null, null, null);
		while(c.moveToNext()){
			History h = new History();
			h.setId(c.getInt(c.getColumnIndex("id")));
			h.setMenses_Date(c.getLong(c.getColumnIndex("Menses_Date")));
			historys.add(h);
		}
		c.close();
		
		// 调试
		Calendar ccc = Calendar.getInstance();
		// Logs each returned date for debugging only; the list is not changed.
		for (History history : historys) {
			ccc.setTimeInMillis(history.getMenses_Date());
			Log.v(tag, ccc.get(Calendar.YEAR) + "年"+ (ccc.get(Calendar.MONTH) + 1) + "月" + ccc.get(Calendar.DAY_OF_MONTH) + "日");
		}
		return historys;
	}
	
	
}
