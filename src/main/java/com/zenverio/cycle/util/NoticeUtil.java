/*
 * Schedules reminder broadcasts to NoticeReceiver through AlarmManager, and also posts
 * notification-bar messages that open the suggestion screen. The noticeType given when scheduling
 * is carried in the intent and used as the PendingIntent request code. getNotice maps that same
 * code to the reminder text, taken from the user profile, resources or NoticeDao.
 */
package com.zenverio.cycle.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenverio.cycle.R;
import com.zenverio.cycle.db.dao.NoticeDao;
import com.zenverio.cycle.pojo.User;
import com.zenverio.cycle.receiver.NoticeReceiver;
import com.zenverio.cycle.util.config.SysConfig;

import java.util.Calendar;

public class NoticeUtil {

	/**
	 * This field is shared by the scheduling methods and is overwritten on each call.
	 */
	private static Calendar c;
	public static void set10FenNotice(Context context, int noticeType) {
		c = Calendar.getInstance();
		// This is a one-shot alarm ten minutes from now.
		long nextMillis = c.getTimeInMillis() + 10 * DateUtil.ONE_MINUTE;
		setAlarm(context, noticeType, nextMillis, false);
	}

	private static void setAlarm(Context context, int noticeType,
			long nextMillis, boolean isLoop) {
		/* 动作观察者 */
		Intent intent = new Intent(context, NoticeReceiver.class);
		/* 设置提醒类型 */
		intent.putExtra("notice_type", noticeType);
		intent.setAction(NoticeReceiver.REC_FIT);
		/* 通过getBroadcast()方法取得
		 * PendingIntent,
		 *  * 该intent发出的广播会被NoticeReceiver.class 这个类接收到.
		 * */
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
				noticeType, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarm = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		if (isLoop) {
			// Once the first time has fired, the alarm repeats every ONE_DAY.
			alarm.setRepeating(AlarmManager.RTC_WAKEUP, nextMillis,
					DateUtil.ONE_DAY, pendingIntent);
		} else {
			alarm.set(AlarmManager.RTC_WAKEUP, nextMillis, pendingIntent);
		}
	}

	public static void setLoopNotice(Context context, int hour, int minute, int noticeType) {
		Log.v("Notice", "设置闹铃--->时" + hour + "分:" + minute);
		long nextMillis;
		c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);

		nextMillis = c.getTimeInMillis();
		// Example: a 7:30 reminder set at 9:00 gets its first fire at 7:30 the next day.
		if (c.getTimeInMillis() < System.currentTimeMillis()) {
			// 如果当前时间已经过了当前的提醒时间(当前提醒时间是小于当前系统时间的),那么将alarm的循环设置为明天这个时间
			nextMillis += DateUtil.ONE_DAY;
		}
		setAlarm(context, noticeType, nextMillis, true);
	}

	public static void showNotice2Bar(Context context, String notice, int Id) {
		NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification noti = new Notification();
		noti.icon = R.drawable.logo;
		noti.tickerText = "今日建议";
		noti.when = System.currentTimeMillis();
		noti.defaults = Notification.DEFAULT_SOUND
				| Notification.DEFAULT_LIGHTS;
		noti.flags = Notification.FLAG_AUTO_CANCEL;

		Intent appIntent = new Intent(Intent.ACTION_MAIN);
		appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// An explicit component is used, so tapping the notification launches that activity
		// directly.
		appIntent.setComponent(new ComponentName("com.zenverio.cycle",
				"com.zenverio.cycle.A1_CycleSuggestActivity"));

		PendingIntent pIntent = PendingIntent.getActivity(context, 0, appIntent, 0);

		noti.setLatestEventInfo(context, "女性周期建议", notice, pIntent);
		nManager.notify(Id, noti);
	}

	//获取此刻内容
	public static String getNotice(Context context, int noticeType) {
		User user = new User(context);
		int cycleIndex = user.getCycleIndex();
		String notice = null;
		NoticeDao noticeDao = new NoticeDao(context);
		Calendar c;
		int suggestLevel;
		switch (noticeType) {
		// Each case value matches a noticeType used when scheduling; the comments beside them give
		// the clock times.
		case 80:
			notice = user.getTodayNotice(context);
			break;
		// 7:30
		case 730:
			notice = noticeDao.getNoticeByIndexAndTime(cycleIndex, "Clock7_30");
			break;
		// 排卵日或阶段提醒
		case 900:
			// Cycle index 17 gets the fixed pailuanri resource text, and any other index gets the
			// stage notice.
			if (cycleIndex == 17) {
				notice = context.getResources().getString(R.string.pailuanri);
			} else {
				notice = user.getStageNotice(context);
			}
			break;
		// 10:00
		case 1000:
			notice = noticeDao.getNoticeByIndexAndTime(cycleIndex, "Clock10_00");
			break;
		// 16:00
		case 1600:
			suggestLevel = CycleUtil.index2SuggestLevel(cycleIndex);
			// For suggestion level 2, the text is looked up by yesterday's date string instead of
			// by the cycle index.
			if (suggestLevel == 2) {
				c = DateUtil.getOnlyToday();
				String date = DateUtil.millis2String(c.getTimeInMillis() - DateUtil.ONE_DAY);
				notice = noticeDao.getLevel2YiJi(date, suggestLevel);
			} else {
				notice = noticeDao.getNoticeByIndexAndTime(cycleIndex, "Clock16_00");
			}
			break;
		// 21:30
		case 2130:
			notice = noticeDao.getNoticeByIndexAndTime(cycleIndex, "Clock21_30");
			// 只在排卵期且开启了排卵提醒时提醒
			if (!(cycleIndex >= 17 && cycleIndex <= 26 && SysConfig.getConfig(context).getEggOnOff())) {
				notice = null;
			}
			break;
		default:
			break;
		}
		// The DAO is closed on every path, including unknown types, which return null.
		noticeDao.close();
		Log.v("提醒内容:----->", (notice == null) ? "空" : notice);
		return notice;
	}

}
