/*
 * Checks the calendar screen in two ways: it draws the calendar view into a bitmap and samples
 * cell pixels to check day colours, and it moves the month with the back button and with
 * horizontal swipes, comparing the title each time. Native graphics mode is what makes the drawn
 * bitmap hold real pixels. Robo.cellCorner maps a day of the month to its cell's top-left point.
 */
package com.zenverio.cycle.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenverio.cycle.R;
import com.zenverio.cycle.Robo;
import com.zenverio.cycle.db.dao.HistoryDao;
import com.zenverio.cycle.util.DateUtil;
import com.zenverio.cycle.widget.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class U3_ShowCalenderActivityTest {

	@Before
	public void setUp() throws Exception {
		Robo.resetDb();
	}

	private String title(Activity a) {
		return Robo.text(a, R.id.tv_rili_time);
	}

	private static String title(Calendar c) {
		// Calendar.MONTH starts at zero, hence + 1: March gives 2 + 1 = 3.
		return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
	}

	// 某天格子左上角的颜色
	private int cellColour(CalendarView cal, Bitmap drawn, long dayMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dayMillis);
		Point cell = Robo.cellCorner(cal, c.get(Calendar.DAY_OF_MONTH));
		// Two pixels in from the cell corner, so the sample falls inside the cell.
		return drawn.getPixel(cell.x + 2, cell.y + 2);
	}

	@Test
	public void aPeriodDayOfTheHistoryIsPinkAndOtherPastDaysGrey() {
		// 上个月 1 日有生理期记录，2 日没有
		Calendar first = DateUtil.getOnlyToday();
		// The day is set to 1 before moving back a month, so the move cannot be clamped at a
		// month's end, such as from the 31st to a 30-day month.
		first.set(Calendar.DAY_OF_MONTH, 1);
		first.add(Calendar.MONTH, -1);
		long day1 = first.getTimeInMillis();
		new HistoryDao(Robo.context()).addRecord(day1);
		// With 0 days back the current period starts today, so last month's record is the only
		// earlier period.
		Robo.setUser(0, 28, 5);
		Activity u3 = Robolectric.buildActivity(U3_ShowCalenderActivity.class).setup().get();
		// Moves the view to last month, where the recorded day is drawn.
		u3.findViewById(R.id.iv_rili_pre).performClick();
		CalendarView cal = (CalendarView) u3.findViewById(R.id.show_calendar);
		// Uses the laid-out size from setup(); the view draws itself into this bitmap.
		Bitmap drawn = Bitmap.createBitmap(cal.getWidth(), cal.getHeight(), Bitmap.Config.ARGB_8888);
		cal.draw(new Canvas(drawn));

		// The recorded day is pink; the day after it, which has no record, is grey.
		assertEquals(Color.rgb(255, 201, 214), cellColour(cal, drawn, day1));
		assertEquals(Color.rgb(0xaa, 0xaa, 0xaa), cellColour(cal, drawn, day1 + DateUtil.ONE_DAY));
	}

	@Test
	public void monthsMoveByButtonAndBySwipe() {
		Robo.setUser(3, 28, 5);
		Activity u3 = Robolectric.buildActivity(U3_ShowCalenderActivity.class).setup().get();
		Calendar month = Calendar.getInstance();
		assertEquals(title(month), title(u3));

		u3.findViewById(R.id.iv_rili_pre).performClick();
		month.add(Calendar.MONTH, -1);
		assertEquals(title(month), title(u3));

		View cal = u3.findViewById(R.id.show_calendar);
		long t = SystemClock.uptimeMillis();
		// Down at x 300 and up at x 150, with no move events between, is a 150-pixel leftward
		// swipe; it goes forward one month.
		cal.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
		cal.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, 200, 0));
		month.add(Calendar.MONTH, 1);
		assertEquals(title(month), title(u3));

		// A 150-pixel swipe to the right goes back one month.
		cal.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
		cal.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 250, 200, 0));
		month.add(Calendar.MONTH, -1);
		assertEquals(title(month), title(u3));
		// With 3 days into a 28-day cycle, 28 − 3 = 25 days remain.
		assertEquals("25", Robo.text(u3, R.id.tv_rili_nextday));
	}
}
