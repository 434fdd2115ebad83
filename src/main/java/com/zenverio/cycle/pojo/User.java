package com.zenverio.cycle.pojo;

import android.content.Context;

import com.zenverio.cycle.db.dao.NoticeDao;
import com.zenverio.cycle.util.CycleUtil;
import com.zenverio.cycle.util.DateUtil;
import com.zenverio.cycle.util.config.UserConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * java bean用户信息对应的实体类
 */

public class User {
	public String id = null;
	public String name = null;
	// 最后月经时间, 即经期首日,毫秒数
	public long beginDate = 0;
	// 经期的长度,计算结束经期的条件
	public int length = 0;
	// 月经周期天数,计算安全期的周期
	public int cycle = 0;

	public int settingTime;

	public User() {
	}

	// 从配置中读取用户数据
	public User(Context context) {
		UserConfig userConfig = UserConfig.getConfig(context);

		this.beginDate = userConfig.getLastMenses();
		this.length = userConfig.getCycleLength();
		this.cycle = userConfig.getCycleDay();
	}

	// 保存到配置文件
	public static void save(Context context, User user) {
		UserConfig userConfig = UserConfig.getConfig(context);
		// Zero fields are skipped, so save never resets a stored value to 0. Only a new beginDate
		// clears the notice display state.
		if (user.beginDate != 0) {
			userConfig.saveLastMenses(user.beginDate);
			// 当设置了经期首日,就清除掉之前的所有显示状态,即状态:未显示
			// 否则原来的显示状态会继续保留
			NoticeDao nDao = new NoticeDao(context);
			nDao.clearShowYet();
			nDao.close();
		}
		if (user.length != 0) {
			userConfig.saveCycleLength(user.length);
		}
		if (user.cycle != 0) {
			userConfig.saveCycleDay(user.cycle);
		}
	}

	// 获取当前阶段
	public int getCycleIndex() {
		int result;
		// The result is -1 when beginDate, length or cycle is still 0.
		if (beginDate == 0 || length == 0 || cycle == 0) {
			result = -1;
		} else {
			// 获取今天为第几天
			int numOfDay = getNumOfDay();
			// 今天恰好是周期的最后一天
			if (numOfDay % cycle == 0) {
				// Keeping a cycle's last day as cycle rather than 0 makes it read as cycle. With
				// cycle 28, days 28 and 56 give 28, and day 29 gives 1.
				result = cycle;
			} else {
				// 获取周期的第几天
				result = numOfDay % cycle;
			}
			// Days past the period are shifted by 35 - cycle. With cycle 28, day 20 becomes 27, so
			// a cycle's last day always lands on 35.
			if (result > length) {
				result = 35 - cycle + result;
			}
		}
		return result;
	}

	// 下次月经距离当天x天
	public int nextDayNum() {
		// 获取当前
		int num = getNumOfDay();
		// cycle must be nonzero, or % throws ArithmeticException. With cycle 28, days 28 and 56
		// give 1 and day 1 gives 28.
		if (num % cycle == 0) {
			num = cycle;
		} else {
			num = getNumOfDay() % cycle;
		}

		return cycle - num + 1;
	}

	// 下次月经日期
	public String nextDate() {
		// 今天零点
		Calendar day = DateUtil.getOnlyToday();
		// 获取毫秒数
		long next = day.getTimeInMillis() + nextDayNum()
				* DateUtil.ONE_DAY;
		// 设置为下次月经日期
		day.setTimeInMillis(next);
		// The date is formatted as yyyy-MM-dd in the default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		return format.format(day.getTime());
	}

	// 今天是第x天
	public int getNumOfDay() {
		// 今天零点
		Calendar day = DateUtil.getOnlyToday();

		// 计算经过了几天
		int numOfDay = (int) ((day.getTimeInMillis() - this.beginDate) / DateUtil.ONE_DAY + 1);

		// The day of beginDate counts as day 1. Integer division truncates, so a beginDate later
		// than today's midnight by less than a day still gives 1.
		return numOfDay;
	}

	/**
	 * 获取当前时期提示
	 */
	public String getStageNotice(Context context) {
		int level = CycleUtil.index2SuggestLevel(getCycleIndex());
		NoticeDao noticeDao = new NoticeDao(context);
		NoticeSuggest noticeSuggest = noticeDao
				.getSuggestByLevel(level);
		noticeDao.close();
		// The result is null when no notice exists for the level.
		return noticeSuggest == null ? null : noticeSuggest.getNotice();
	}

	/**
	 * 从数据库中获取当日的提示
	 * 
	 * @param context
	 * @return
	 */
	public String getTodayNotice(Context context) {
		int level = CycleUtil.index2SuggestLevel(getCycleIndex());
		NoticeDao noticeDao = new NoticeDao(context);
		String notice = noticeDao.getTodayNotice(level);

		// The DAO is closed before returning, so callers get only the string.
		noticeDao.close();
		return notice;
	}
}
