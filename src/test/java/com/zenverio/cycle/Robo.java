/*
 * Shared test helpers: access to the Robolectric application, a reflective reset of the DBHelper
 * singleton, saving cycle data relative to today, reading TextView text, locating calendar cells,
 * and polling loops that idle the main looper while background threads deliver results.
 */
package com.zenverio.cycle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.util.MonthDisplayHelper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zenverio.cycle.db.DBHelper;
import com.zenverio.cycle.pojo.User;
import com.zenverio.cycle.util.DateUtil;
import com.zenverio.cycle.widget.CalendarView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * 测试用的小工具
 */
public class Robo {

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * DBHelper 的单例留着上一个测试的 Context，每个测试前清掉
	 */
	public static void resetDb() throws Exception {
		// The field is private and static, so it is reached by reflection and read with a null
		// target.
		Field f = DBHelper.class.getDeclaredField("dbHelper");
		f.setAccessible(true);
		if (f.get(null) != null) {
			((DBHelper) f.get(null)).close();
		}
		// Setting it to null drops the old instance whether or not it was open.
		f.set(null, null);
	}

	/**
	 * 保存周期数据：经期首日为 daysAgo 天前
	 */
	public static void setUser(int daysAgo, int cycle, int length) {
		User u = new User();
		// daysAgo 0 makes today the first period day; daysAgo 9 makes today day 10.
		u.beginDate = DateUtil.getOnlyToday().getTimeInMillis() - daysAgo * DateUtil.ONE_DAY;
		u.cycle = cycle;
		u.length = length;
		User.save(context(), u);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/**
	 * 日历上本月某一天的格子左上角（格子宽 width/7，间隔 1 像素，在星期栏下面）
	 */
	public static Point cellCorner(CalendarView cal, int day) {
		MonthDisplayHelper helper = new MonthDisplayHelper(cal.getYear(), cal.getMonth());
		// Integer division: a width of 700 gives cells 100 wide, and each cell adds a 1-pixel gap.
		int w = cal.getWidth() / 7;
		int bar = (int) cal.getResources().getDimension(R.dimen.rilibar_height);
		// Example: column 2, row 1 with w = 100 and bar = 40 gives (2 * 101, 40 + 101) = (202,
		// 141).
		return new Point(helper.getColumnOf(day) * (w + 1), bar + helper.getRowOf(day) * (w + 1));
	}

	/**
	 * 等到条件成立，最多 millis 毫秒；其间让主线程处理后台线程发来的消息
	 */
	public static void waitUntil(BooleanSupplier done, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// The condition is checked first, so one that already holds returns without sleeping; on
		// timeout the method just returns and callers see the unmet state.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			// Idling runs the messages posted to the main looper, which the paused Robolectric
			// looper would otherwise hold back.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * 等待后台线程发到主线程的消息，返回 activity 启动的下一个界面
	 */
	public static Intent waitStarted(Activity activity) throws InterruptedException {
		// A one-element array lets the lambda store its result, since captured locals must be
		// effectively final.
		final Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so the value is kept as soon as it
		// appears; after 10 s with nothing started the result is null.
		waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000);
		return next[0];
	}
}
