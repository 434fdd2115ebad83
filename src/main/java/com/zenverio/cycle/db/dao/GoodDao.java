/*
 * Keeps the sys_yingyangsuproduct table of goods. updateGoods replaces its whole contents with a
 * given list, and queryGoodsByElement reads back the goods for one yingyangsu value, sorted by
 * jiage. Both use the writable database of the shared DBHelper.
 */
package com.zenverio.cycle.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenverio.cycle.db.DBHelper;
import com.zenverio.cycle.pojo.Good;

import java.util.ArrayList;
import java.util.List;

public class GoodDao {

	private String TABLE = "sys_yingyangsuproduct";

	private SQLiteDatabase db;
	private DBHelper dbHelper;

	public GoodDao(Context context) {
		dbHelper = DBHelper.getDbHelper(context);
		this.db = dbHelper.getWritableDatabase();
	}

	public void close() {
		db.close();
	}

	/**
	 * 更新商品表
	 * 
	 * @param goods
	 *            包含营养素商品信息的集合
	 */
	public void updateGoods(List<Good> goods) {

		// 清空当前表
		String delTable = "delete from '#'".replaceAll("#", TABLE);
		// The delete runs before beginTransaction, so it is committed on its own, apart from the
		// inserts below.
		db.execSQL(delTable);

		// 开启事务
		db.beginTransaction();

		// 遍历所有商品对象，添加到数据库
		int num = goods.size();
		// Each Good's toContentValues decides which columns are written; the inserts are committed
		// together by setTransactionSuccessful and endTransaction.
		for (int i = 0; i < num; i++) {
			Good good = goods.get(i);
			db.insert(TABLE, null, good.toContentValues());
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * 根据营养素名称，查询相关商品
	 * 
	 * @param element
	 *            营养素名称
	 * @return List<Good> 营养素对应的商品集合（按照价格排序）
	 */
	public List<Good> queryGoodsByElement(String element) {

		List<Good> goods = new ArrayList<Good>();
		Cursor c = db
				.query(TABLE, new String[] { "yingyangsu", "tupian",
						"shangpin", "chandi", "jiage", "tuiguang" },
						"yingyangsu = ?", new String[] { element }, null, null,
						"jiage");
		// Only shangpin, jiage, chandi, tupian and tuiguang are copied into each Good; no match
		// gives an empty list.
		while (c.moveToNext()) {
			Good g = new Good();
			g.setShangpin(c.getString(c.getColumnIndex("shangpin")));
			g.setJiage(c.getString(c.getColumnIndex("jiage")));
			g.setChandi(c.getString(c.getColumnIndex("chandi")));
			g.setTupian(c.getString(c.getColumnIndex("tupian")));
			g.setTuiguang(c.getString(c.getColumnIndex("tuiguang")));
			goods.add(g);
		}
		c.close();
		return goods;
	}

	

}
