/*
 * Builds the date-range text shown beside a suggestion category. It maps cycle-day indexes to
 * levels through CycleUtil, choosing the mapping by the caller's from code. The code walks day by
 * day with DateUtil.ONE_DAY steps until the level changes. getDuring2 gives only the last day of
 * the current level, while getDuring gives both the first and the last day of that stretch.
 */
package com.zenverio.cycle.util;

import com.zenverio.cycle.Constant;
import com.zenverio.cycle.pojo.User;

import java.util.Calendar;

public class DuringUtil {
	//最相近的两个值,进入下一个状态之前
	public static String getDuring2(User user, int from) {
		String date = null;
		try {
			// This is today's level, and every later day is compared with it.
			int index = user.getCycleIndex();
			int level = 1;
			// from为调用来源类型
			switch (from) {
			case Constant.FROM.LIFE:
				level = CycleUtil.index2LifeLevel(index);
				break;
			case Constant.FROM.HEALTH:
				level = CycleUtil.index2HealthLevel(index);
				break;
			case Constant.FROM.BEAUTY:
				level = CycleUtil.index2BeautyLevel(index);
				break;
			case Constant.FROM.YIJI:
				level = CycleUtil.index2YiJiLevel(index);
				break;
			default:
				break;
			}
			Calendar today = DateUtil.getOnlyToday();
			// The loop ends only once some day's level differs from today's.
			while (date == null) {
				// theDay keeps the day before the advance, so when tomorrow's level differs, the
				// reported date is the last day that still has today's level.
				long theDay = today.getTimeInMillis();
				today.setTimeInMillis(today.getTimeInMillis()
						+ DateUtil.ONE_DAY);
				int numOfDayInCycle = CycleUtil.getNumOfDayInCycle(
						today.getTimeInMillis(), user.beginDate, user.cycle);
				int tempIndex = CycleUtil.getIndexInCycle(numOfDayInCycle,
						user.length, user.cycle);
				int tempLevel = 1;
				switch (from) {
				case Constant.FROM.LIFE:
					tempLevel = CycleUtil.index2LifeLevel(tempIndex);
					break;
				case Constant.FROM.HEALTH:
					tempLevel = CycleUtil.index2HealthLevel(tempIndex);
					break;
				case Constant.FROM.BEAUTY:
					tempLevel = CycleUtil.index2BeautyLevel(tempIndex);
					break;
				case Constant.FROM.YIJI:
					tempLevel = CycleUtil.index2YiJiLevel(tempIndex);
					break;
				default:
					break;
				}
				if (tempLevel != level) {
					// The output has the form "( ~ MM月dd日)", which leaves the start open.
					date = DateUtil.dateString("( ~ MM月dd日)", theDay);
				}
			}
			return date;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}
	
	
	//最远的两个值
	public static String getDuring(User user, int from) {
		String date = null;
		try {
			int index = user.getCycleIndex();
			int level = 1;
			// 向前回溯的天数
			int many = 0;
			switch (from) {
			case Constant.FROM.LIFE:
				// In this method LIFE uses the YiJi mapping.
				level = CycleUtil.index2YiJiLevel(index);
				switch (level) {
				case 1:
					many = user.length;
					break;
				case 2:
					// Example: with cycle 28 this gives 14 - 7 = 7 days back.
					many = 14 - (35 - user.cycle);
					break;
				default:
					many = 7;
					break;
				}
				break;
			case Constant.FROM.HEALTH:
				level = CycleUtil.index2HealthLevel(index);
				switch (level) {
				case 1:
					many = user.length;
					break;
				case 2:
					many = 14 - (35 - user.cycle);
					break;
				default:
					many = 7;
					break;
				}
				break;
			case Constant.FROM.BEAUTY:
				level = CycleUtil.index2BeautyLevel(index);
				switch (level) {
				case 1:
					// Beauty level 1 covers index 1 to 5 only, so the step back is capped at 5
					// days.
					if (user.length <= 5) {
						many = user.length;
					} else {
						many = 5;
					}
					break;
				case 2:
					many = 16 - (35 - user.cycle);
					break;
				default:
					many = 7;
					break;
				}
				break;
			default:
				break;
			}

			Calendar today = DateUtil.getOnlyToday();
			today.setTimeInMillis(today.getTimeInMillis() - many
					* DateUtil.ONE_DAY);
			boolean flagIn = false;
			String date1 = null;
			String date2 = null;
			while (date2 == null) {
				int numOfDayInCycle = CycleUtil.getNumOfDayInCycle(
						today.getTimeInMillis(), user.beginDate, user.cycle);
				int tempIndex = CycleUtil.getIndexInCycle(numOfDayInCycle,
						user.length, user.cycle);
				int tempLevel = 1;
				switch (from) {
				case Constant.FROM.LIFE:
					tempLevel = CycleUtil.index2YiJiLevel(tempIndex);
					break;
				case Constant.FROM.HEALTH:
					tempLevel = CycleUtil.index2HealthLevel(tempIndex);
					break;
				case Constant.FROM.BEAUTY:
					tempLevel = CycleUtil.index2BeautyLevel(tempIndex);
					break;
				default:
					break;
				}
				// In the first phase the scan looks for the first day at today's level, which
				// becomes date1. In the second phase it looks for the first day that differs, and
				// the day before that becomes date2.
				if (!flagIn) {
					if (tempLevel == level) {
						flagIn = true;
						date1 = DateUtil.dateString("MM月dd日",
								today.getTimeInMillis());
					}
				} else {
					if (tempLevel != level) {
						date2 = DateUtil
								.dateString("MM月dd日", today.getTimeInMillis()
										- DateUtil.ONE_DAY);
					}
				}
				// The calendar advances after the check, so every day from the start point is
				// tested, including the start point itself.
				today.setTimeInMillis(today.getTimeInMillis() + DateUtil.ONE_DAY);
			}
			// The result is formatted as "(start 至 end)".
			date = date1 == null ? null : ("(" + date1 + " 至 " + date2 + ")");
			return date;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

}
