/*
 * Wraps the private sys_config preferences: every getConfig call makes a new wrapper over the same
 * named file, and each setter commits synchronously, so a value set through one instance is
 * visible through any other right after.
 */
package com.zenverio.cycle.util.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenverio.cycle.util.DateUtil;

/**
 * 系统配置：应用版本、商品更新时间、今日弹窗、排卵提醒开关
 */
public class SysConfig {

	private static final String NAME = "sys_config";
	private static final String APP_VERSION = "app_version";
	private static final String GOODS_UPDATE = "goods_update";
	private static final String SHOW_DATE = "show_date";// 今日阶段弹窗显示的日期
	private static final String EGG_ON_OFF = "egg_on_off";// 排卵提醒

	private SharedPreferences sp;

	private SysConfig(Context context) {
		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * A fresh wrapper each time; there is no cached instance to invalidate.
	 */
	public static SysConfig getConfig(Context context) {
		return new SysConfig(context);
	}

	public int getAppVersion() {
		return sp.getInt(APP_VERSION, 0);
	}

	public void setAppVersion(int code) {
		// commit writes on the calling thread and returns once the write is done.
		sp.edit().putInt(APP_VERSION, code).commit();
	}

	public String getGoodsUpdate() {
		// Empty until a goods sync stores the server's time.
		return sp.getString(GOODS_UPDATE, "");
	}

	public void setGoodsUpdate(String date) {
		sp.edit().putString(GOODS_UPDATE, date).commit();
	}

	// 记录今天已弹出阶段提醒
	public void todayShowYet() {
		// Stores today's date string; isTodayShowYet compares against it, so the mark expires once
		// the date changes.
		sp.edit().putString(SHOW_DATE, DateUtil.getCnDate2()).commit();
	}

	public boolean isTodayShowYet() {
		return DateUtil.getCnDate2().equals(sp.getString(SHOW_DATE, ""));
	}

	public boolean getEggOnOff() {
		// Defaults to true, so the ovulation reminder is on until switched off.
		return sp.getBoolean(EGG_ON_OFF, true);
	}

	public void setEggOnOff(boolean on) {
		sp.edit().putBoolean(EGG_ON_OFF, on).commit();
	}
}
