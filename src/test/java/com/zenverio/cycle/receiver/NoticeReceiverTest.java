/*
 * Robolectric tests of the reminder chain: NoticeService schedules alarms, each alarm's
 * PendingIntent is sent to reach NoticeReceiver, and the status-bar notification posted under the
 * reminder type is read back. Cycle data is planted with Robo.setUser and suggestion rows are
 * edited in the database directly, so the expected texts depend on the bundled notice data. The
 * cases cover scheduling times, ovulation-day texts, the level and phase rules for 16:00 and
 * 21:30, the once-a-day 9:00 dialog, and the ten-minute reminder.
 */
package com.zenverio.cycle.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenverio.cycle.R;
import com.zenverio.cycle.Robo;
import com.zenverio.cycle.db.DBHelper;
import com.zenverio.cycle.service.NoticeService;
import com.zenverio.cycle.ui.showbox.B1_ShowDialogActivity;
import com.zenverio.cycle.util.DateUtil;
import com.zenverio.cycle.util.NoticeUtil;
import com.zenverio.cycle.util.config.SysConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NoticeReceiverTest {

	private Context context;
	/**
	 * Shadow of the system AlarmManager; it records alarms instead of firing them.
	 */
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() throws Exception {
		// Each test starts with a fresh DBHelper so suggestion rows edited by one test do not leak
		// into the next.
		Robo.resetDb();
		context = Robo.context();
		alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	// 启动界面启动的提醒服务设好的闹铃，按提醒类型
	private Map<Integer, ScheduledAlarm> schedule() {
		// startCommand(0, 1) passes flags 0 and startId 1, running onStartCommand once.
		Robolectric.buildService(NoticeService.class).create().startCommand(0, 1);
		Map<Integer, ScheduledAlarm> byType = new HashMap<Integer, ScheduledAlarm>();
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			// Keyed by the notice_type in each PendingIntent's saved intent, so if a type were
			// scheduled twice the last alarm would win.
			byType.put(shadowOf(alarm.operation).getSavedIntent().getIntExtra("notice_type", 0), alarm);
		}
		return byType;
	}

	// 闹铃响起，返回状态栏上这条提醒的文字
	private String fire(ScheduledAlarm alarm) throws Exception {
		// send delivers the broadcast, but the receiver runs only once the main looper is idled.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		int type = shadowOf(alarm.operation).getSavedIntent().getIntExtra("notice_type", 0);
		// Looked up with the type as the notification id; null when nothing was posted under that
		// id.
		Notification n = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(type);
		// Null stands for no notification, the case where getNotice returned null.
		return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	@Test
	public void theServiceSetsFiveDailyRemindersAtTheirClockTimes() {
		Map<Integer, ScheduledAlarm> byType = schedule();
		// Five distinct types means one alarm for each entry in NOTICE_TYPES.
		assertEquals(5, byType.size());
		int[][] clocks = { { 730, 7, 30 }, { 900, 9, 0 }, { 1000, 10, 0 }, { 1600, 16, 0 }, { 2130, 21, 30 } };
		for (int[] clock : clocks) {
			ScheduledAlarm alarm = byType.get(clock[0]);
			// Every alarm repeats once a day.
			assertEquals(DateUtil.ONE_DAY, alarm.interval);
			Calendar at = Calendar.getInstance();
			at.setTimeInMillis(alarm.triggerAtTime);
			// Hour and minute are read in the default zone, giving the local clock time each alarm
			// was set for.
			assertEquals(clock[1], at.get(Calendar.HOUR_OF_DAY));
			assertEquals(clock[2], at.get(Calendar.MINUTE));
		}
	}

	@Test
	public void onTheOvulationDayEachAlarmPostsItsNotice() throws Exception {
		// 第 10 天：指数 17
		Robo.setUser(9, 28, 5);
		// Each reminder is fired separately and its own notification read back by type.
		Map<Integer, ScheduledAlarm> byType = schedule();
		assertEquals("今天是排卵日，保持好心情。", fire(byType.get(730)));
		assertEquals(context.getString(R.string.pailuanri), fire(byType.get(900)));
		assertEquals("上午记得补充一份水果。", fire(byType.get(1000)));
		// 第 2 级的 16:00 提醒是昨天那条建议的宜忌，昨天没有显示过就没有提醒
		assertNull(fire(byType.get(1600)));
		// The 21:30 text appears here because the ovulation switch defaults to on.
		assertEquals("排卵期提醒：今天处于排卵期，请注意。", fire(byType.get(2130)));

		// Once the switch is off, 21:30 yields null, so the receiver would post nothing.
		SysConfig.getConfig(context).setEggOnOff(false);
		assertNull(NoticeUtil.getNotice(context, 2130));
	}

	@Test
	public void afternoonAndEveningNoticesFollowTheLevelAndPhase() throws Exception {
		// 经期第 3 天
		Robo.setUser(2, 28, 5);
		// On period day 3 the 16:00 text is a snack tip and 21:30 yields nothing.
		assertEquals("下午想吃零食，选红枣或温热的饮品。", NoticeUtil.getNotice(context, 1600));
		assertNull(NoticeUtil.getNotice(context, 2130));

		// 指数 13（第 2 级）：昨天显示过的建议给出它的宜忌
		Robo.setUser(5, 28, 5);
		// ShowDate is yesterday in millis2String's format, and ShowYet 1 marks row 5 as shown.
		String yesterday = DateUtil.millis2String(DateUtil.getOnlyToday().getTimeInMillis() - DateUtil.ONE_DAY);
		DBHelper.getDbHelper(context).getWritableDatabase().execSQL(
				"update sys_notice_suggest set ShowYet = 1, ShowDate = ? where id = 5", new Object[] { yesterday });
		// With row 5 marked as shown yesterday, the 16:00 reminder returns that row's advice text.
		assertEquals("宜进补，忌节食。", NoticeUtil.getNotice(context, 1600));
	}

	@Test
	public void theNineOClockStageNoticeOpensTheDialogOnceADay() throws Exception {
		Robo.setUser(2, 28, 5);
		ScheduledAlarm nine = schedule().get(900);
		// Firing 9:00 posts the notice and, since no dialog has been shown today, also starts
		// B1_ShowDialogActivity.
		assertEquals("经期多喝红糖姜水，暖暖身子。", fire(nine));
		Intent box = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(B1_ShowDialogActivity.class.getName(), box.getComponent().getClassName());
		assertEquals(900, box.getIntExtra("notice_id", 0));

		// The dialog is built from the captured intent to check it shows the same text.
		Activity b1 = Robolectric.buildActivity(B1_ShowDialogActivity.class, box).setup().get();
		assertEquals("经期多喝红糖姜水，暖暖身子。", ((TextView) b1.findViewById(R.id.txtMessage)).getText().toString());
		// After OK is clicked the test expects no notification left under id 900.
		b1.findViewById(R.id.buttonOK).performClick();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNull(shadowOf(manager).getNotification(900));

		// 同一天再响：下一条建议只到状态栏，不再弹窗
		assertEquals("经期不要洗冷水澡，头发要及时吹干。", fire(nine));
		// No activity starts the second time, so isTodayShowYet must be true by now.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void theTenMinuteReminderAfterASettingIsTodaysTip() throws Exception {
		Robo.setUser(2, 28, 5);
		// No schedule() call here, so the alarm set by set10FenNotice is the only one; 80 is
		// passed through as its argument.
		NoticeUtil.set10FenNotice(context, 80);
		// Being the only alarm, it is the one the peek returns.
		assertEquals("经期多喝红糖姜水，暖暖身子。", fire(alarms.peekNextScheduledAlarm()));
	}
}
