/*
 * Keeps the user's cycle settings in the private user_config preferences; as in SysConfig, each
 * getConfig call wraps the same file anew and each save commits synchronously.
 */
package com.zenverio.cycle.util.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户周期数据的配置文件，未设置的值为 0
 */
public class UserConfig {

	private static final String NAME = "user_config";
	private static final String LAST_MENSES = "last_menses";// 最近一次经期首日,毫秒
	private static final String CYCLE_LENGTH = "cycle_length";// 经期长度
	private static final String CYCLE_DAY = "cycle_day";// 周期天数

	private SharedPreferences sp;

	private UserConfig(Context context) {
		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static UserConfig getConfig(Context context) {
		return new UserConfig(context);
	}

	public long getLastMenses() {
		// Milliseconds since the epoch; 0 when nothing has been saved.
		return sp.getLong(LAST_MENSES, 0);
	}

	public void saveLastMenses(long millis) {
		sp.edit().putLong(LAST_MENSES, millis).commit();
	}

	public int getCycleLength() {
		// Returns 0 when unset, the value U2_SettingActivity treats as not set.
		return sp.getInt(CYCLE_LENGTH, 0);
	}

	public void saveCycleLength(int length) {
		sp.edit().putInt(CYCLE_LENGTH, length).commit();
	}

	public int getCycleDay() {
		// Returns 0 when unset, like the other two getters.
		return sp.getInt(CYCLE_DAY, 0);
	}

	public void saveCycleDay(int cycle) {
		sp.edit().putInt(CYCLE_DAY, cycle).commit();
	}
}
