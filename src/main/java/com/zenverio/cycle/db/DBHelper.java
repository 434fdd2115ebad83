package com.zenverio.cycle.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Opens cycle.db and builds its tables and rows from the asset file db.sql.
 */
public class DBHelper extends SQLiteOpenHelper {

	// 数据库名称
	public static final String DATABASE_NAME = "cycle.db";
	// 数据库版本
	private static final int DATABASE_VERSION = 11;
	// 当前类名
	private static final String tag = "DBHelper";

	private Context context;				// 当前Context
	private static DBHelper dbHelper;		// 类实例

	/**
	 * Every DAO goes through this shared instance, so the Context from the first call is the one
	 * kept.
	 */
	public static DBHelper getDbHelper(Context context) {
		if (dbHelper == null) {
			dbHelper = new DBHelper(context);
		}
		return dbHelper;
	}

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// All statements from db.sql are committed together in one transaction. It is ended on
		// every path, and rolled back unless every statement ran; the try closes the stream and
		// reader on every path too.
		db.beginTransaction();
		try (InputStream inputStream = context.getAssets().open("db.sql");// 打开SQL文件流
				BufferedReader bufferedReader = new BufferedReader(
						new InputStreamReader(inputStream))) {
			long begin = SystemClock.elapsedRealtime();
			String sqlUpdate;
			while ((sqlUpdate = bufferedReader.readLine()) != null) {

				if (TextUtils.isEmpty(sqlUpdate)) {
					continue;
				}

				// 有可能长SQL语句被拆分成多行。所以要判断是否有分号
				sqlUpdate = sqlUpdate.trim();
				// Keeps appending lines until the text ends with a semicolon. Lines are joined
				// with no separator, so a split statement must break where no space is needed.
				while (sqlUpdate.lastIndexOf(";") != sqlUpdate.length() - 1) {
					sqlUpdate += bufferedReader.readLine();
				}
				db.execSQL(sqlUpdate);
			}
			db.setTransactionSuccessful();
			long end = SystemClock.elapsedRealtime();
			Log.v(tag, "创建数据库耗时:" + (end - begin));
		} catch (Exception e) {
			e.printStackTrace();
			Log.v(tag, "创建数据库失败!");
			// Thrown on, so the open fails and the version is not recorded; the next open tries
			// the script again.
			throw new SQLException("创建数据库失败!", e);
		} finally {
			db.endTransaction();
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change runs the whole db.sql script again.
		onCreate(db);
	}

}
