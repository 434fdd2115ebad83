package com.zenverio.cycle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zenverio.cycle.db.DBHelper;
import com.zenverio.cycle.pojo.User;
import com.zenverio.cycle.util.DateUtil;

import java.lang.reflect.Field;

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
		Field f = DBHelper.class.getDeclaredField("dbHelper");
		f.setAccessible(true);
		if (f.get(null) != null) {
			((DBHelper) f.get(null)).close();
		}
		f.set(null, null);
	}

	/**
	 * 保存周期数据：经期首日为 daysAgo 天前
	 */
	public static void setUser(int daysAgo, int cycle, int length) {
		User u = new User();
		u.beginDate = DateUtil.getOnlyToday().getTimeInMillis() - daysAgo * DateUtil.ONE_DAY;
		u.cycle = cycle;
		u.length = length;
		User.save(context(), u);
	}

	/**
	 * 等待后台线程发到主线程的消息，返回 activity 启动的下一个界面
	 */
	public static Intent waitStarted(Activity activity) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		Intent next;
		while ((next = shadowOf(activity).getNextStartedActivity()) == null
				&& System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return next;
	}
}
