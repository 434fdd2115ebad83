/*
 * Converts between millisecond times and date strings in the device's default time zone, and trims
 * Calendars down to midnight. Other code uses ONE_DAY as the step for day arithmetic, for example
 * when walking forward through cycle days.
 */
package com.zenverio.cycle.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间操作工具类
 * 
 */
public class DateUtil {

	/**
	 * The product 86,400,000 fits in an int before it is widened to long, so it does not overflow.
	 */
	public static long ONE_DAY = 24 * 60 * 60 * 1000;
	public static long ONE_MINUTE = 60 * 1000;

	/**
	 * 将"yyyy-MM-dd"格式的字符串转换为毫秒时间
	 * 
	 * @param date
	 *            输入日期字符串
	 * @return 时间毫秒数
	 */
	public static long string2Millis(String date) {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// If parsing fails, c keeps the current time, so the result becomes today's midnight.
			c.setTime(format.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Parsing already yields midnight; the clearing matters for the fallback path.
		clearCalendar(c);
		return c.getTimeInMillis();
	}

	/**
	 * 将毫秒转换为"yyyy-MM-dd"格式字符串
	 * 
	 * @param millis
	 * @return 日期字符串
	 */
	public static String millis2String(long millis) {
		return dateString("yyyy-MM-dd", millis);
	}
	/**
	 * 将毫秒转换为"yyyy年MM月dd日"格式字符串
	 * 
	 * @param millis
	 * @return 日期字符串
	 */
	public static String millis2CnString(long millis) {
		return dateString("yyyy"+"年"+"MM"+"月"+"dd"+"日", millis);
	}

	/**
	 * A new SimpleDateFormat is made on each call, so no formatter is shared between callers.
	 */
	public static String dateString(String formatStr, long millis) {
		SimpleDateFormat format = new SimpleDateFormat(formatStr);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		return format.format(c.getTime());
	}

	public static String getCnDate() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		Calendar c = Calendar.getInstance();
		return format.format(c.getTime());
	}
	public static String getCnDate2() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		return format.format(c.getTime());
	}

	/**
	 * 比较两个格式为yyyy-MM-dd的日期字符串的年、月、日是否相同
	 * 相同返回true
	 * @param date1
	 * @param date2
	 * @return 
	 */
	public static boolean compareDate(String date1, String date2) {
		// Strings that are not equal are compared part by part as integers, so a month written "3"
		// matches "03". Input with fewer than three "-" parts, or with non-numeric parts, throws.
		boolean result = true;
		if(!date1.equals(date2)){
			String[] temp1 = date1.split("-");
			String[] temp2 = date2.split("-");
			for(int i=0;i<3;i++){
				if(Integer.parseInt(temp1[i])!=
						Integer.parseInt(temp2[i])){
					result = false;
					break;
				}
			}
			return result;
		}
		return true;
	}
	
	/**
	 * 清除Calendar的时、分、秒、毫秒字段
	 * 
	 * @param c
	 */
	public static void clearCalendar(Calendar c) {
		// HOUR_OF_DAY rather than HOUR is cleared, so afternoon times also drop to midnight and
		// not to noon.
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
	}

	public static Calendar getOnlyToday() {
		Calendar c = Calendar.getInstance();
		clearCalendar(c);
		return c;
	}
}
