/*
 * Drives the last-period-date screen through its own widgets: pick turns the CalendarView to the
 * target month with the arrow buttons and touches the day's cell, submit presses the tick and
 * returns the latest dialog, and press clicks a dialog button and runs the main looper. The tests
 * check what is saved: rows in sys_history, User.beginDate, and a scheduled alarm. The rules shown
 * are that tomorrow and days 35 or more back are refused, the current start day closes the screen
 * without saving, a date 10 days after the last record replaces that record, and one 17 days after
 * it asks whether the period came early.
 */
package com.zenverio.cycle.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;

import com.zenverio.cycle.R;
import com.zenverio.cycle.Robo;
import com.zenverio.cycle.db.DBHelper;
import com.zenverio.cycle.db.dao.HistoryDao;
import com.zenverio.cycle.pojo.User;
import com.zenverio.cycle.util.DateUtil;
import com.zenverio.cycle.widget.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class S1_CycleLastActivityTest {

	/**
	 * Midnight of today, computed once for the class; daysAgo counts back from it.
	 */
	private static final long TODAY = DateUtil.getOnlyToday().getTimeInMillis();

	@Before
	public void setUp() throws Exception {
		Robo.resetDb();
	}

	private static long daysAgo(int n) {
		// A negative n gives a future day: daysAgo(-1) is tomorrow.
		return TODAY - n * DateUtil.ONE_DAY;
	}

	private Activity open(boolean must) {
		return Robolectric.buildActivity(S1_CycleLastActivity.class,
				new Intent().putExtra("must", must)).setup().get();
	}

	/**
	 * 在日历上翻到那个月，点那一天
	 */
	private void pick(Activity s1, long millis) {
		CalendarView cal = (CalendarView) s1.findViewById(R.id.calendar);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		// Month as one number, year * 12 + month, so months in different years compare directly;
		// Dec 2012 (11) is below Jan 2013 (0).
		int target = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
		// CalendarView's getMonth must use the same zero-based months as Calendar for these loops
		// to stop on the target.
		while (cal.getYear() * 12 + cal.getMonth() > target) {
			s1.findViewById(R.id.iv_set1_pre).performClick();
		}
		while (cal.getYear() * 12 + cal.getMonth() < target) {
			s1.findViewById(R.id.iv_set1_next).performClick();
		}
		Point cell = Robo.cellCorner(cal, c.get(Calendar.DAY_OF_MONTH));
		// A seventh of the width is one column, so half a column moves the touch to the cell's
		// centre; the same offset is used for y.
		int half = cal.getWidth() / 14;
		// Only ACTION_DOWN is sent; the tests expect a down alone to select the day.
		MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell.x + half, cell.y + half, 0);
		cal.dispatchTouchEvent(e);
	}

	private AlertDialog submit(Activity s1) {
		s1.findViewById(R.id.iv_submit).performClick();
		// Returns null when no dialog has been shown; the refusal tests depend on that.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void press(AlertDialog box, int which) {
		box.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int countAll() {
		// Counts all history rows with raw SQL, without HistoryDao.
		Cursor c = DBHelper.getDbHelper(Robo.context()).getWritableDatabase()
				.rawQuery("select id from sys_history", null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void firstSettingSavesTodayRemindsAndAsksForTheCycle() {
		Activity s1 = open(true);
		// Nothing is picked first, so today is submitted.
		AlertDialog box = submit(s1);
		assertTrue(shadowOf(box).getMessage().toString().startsWith("最近一次生理期开始日为"));
		press(box, DialogInterface.BUTTON_POSITIVE);

		assertEquals(TODAY, new HistoryDao(s1).getLeastHistory().getMenses_Date());
		assertEquals(TODAY, new User(s1).beginDate);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) s1.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// One alarm with notice_type 80 is scheduled.
		assertEquals(80, shadowOf(alarm.operation).getSavedIntent().getIntExtra("notice_type", 0));
		long inTen = alarm.triggerAtTime - System.currentTimeMillis();
		// Nine to ten minutes ahead leaves room for the time that passes between scheduling and
		// this check.
		assertTrue(inTen > 9 * DateUtil.ONE_MINUTE && inTen <= 10 * DateUtil.ONE_MINUTE);
		assertEquals(S2_CycleDayActivity.class.getName(),
				shadowOf(s1).getNextStartedActivity().getComponent().getClassName());
		// After the first setting the screen moves on to the cycle-length page and closes itself.
		assertTrue(s1.isFinishing());
	}

	@Test
	public void refusesDaysAfterTodayOrMoreThan35DaysBack() {
		Robo.setUser(20, 28, 5);
		Activity s1 = open(false);
		pick(s1, daysAgo(-1));
		assertEquals(s1.getString(R.string.cannt_choose_today),
				Robo.text(s1, R.id.choose_day));
		assertNull(submit(s1));
		assertEquals(s1.getString(R.string.cannt_choose_today), ShadowToast.getTextOfLatestToast());

		// 35 days back is refused and 34 is accepted, so 34 is the last allowed day.
		pick(s1, daysAgo(35));
		assertNull(submit(s1));
		assertEquals(s1.getString(R.string.cannt_choose_35day), ShadowToast.getTextOfLatestToast());
		pick(s1, daysAgo(34));
		assertTrue(submit(s1).isShowing());
	}

	@Test
	public void theSameDayClosesWithoutSaving() {
		Robo.setUser(20, 28, 5);
		Activity s1 = open(false);
		// The same day as the current start, 20 days back, so nothing is saved and the screen
		// closes.
		pick(s1, daysAgo(20));
		assertNull(submit(s1));
		assertTrue(s1.isFinishing());
		assertNull(new HistoryDao(s1).getLeastHistory());
	}

	@Test
	public void withinFourteenDaysUpdatesTheLastRecord() {
		Robo.setUser(20, 28, 5);
		new HistoryDao(Robo.context()).addRecord(daysAgo(20));
		Activity s1 = open(false);
		// The pick is 20 − 10 = 10 days after the record, so the record is changed and the row
		// count stays 1.
		pick(s1, daysAgo(10));
		press(submit(s1), DialogInterface.BUTTON_POSITIVE);

		assertEquals(1, countAll());
		assertEquals(daysAgo(10), new HistoryDao(s1).getLeastHistory().getMenses_Date());
		assertEquals(daysAgo(10), new User(s1).beginDate);
	}

	@Test
	public void fifteenToTwentyOneDaysAsksWhetherItCameEarly() {
		Robo.setUser(20, 28, 5);
		new HistoryDao(Robo.context()).addRecord(daysAgo(20));
		Activity s1 = open(false);
		// The pick is 20 − 3 = 17 days after the record, the gap that the dialog names.
		pick(s1, daysAgo(3));
		AlertDialog box = submit(s1);
		assertTrue(shadowOf(box).getMessage().toString().contains("和上次设置只差了17天"));
		// 是：当作新的一次，插入记录
		press(box, DialogInterface.BUTTON_POSITIVE);
		// Yes adds a second row.
		assertEquals(2, countAll());

		// Puts the user back at 20 days before the second round.
		Robo.setUser(20, 28, 5);
		s1 = open(false);
		pick(s1, daysAgo(2));
		// 否：改正最近的一条记录
		press(submit(s1), DialogInterface.BUTTON_NEUTRAL);
		// The neutral button changes the newest record to 2 days back and adds no row.
		assertEquals(2, countAll());
		assertEquals(daysAgo(2), new HistoryDao(s1).getLeastHistory().getMenses_Date());
	}
}
