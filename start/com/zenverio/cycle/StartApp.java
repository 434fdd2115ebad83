/*
 * Drives the app from its launcher intent through each screen it starts, building every activity
 * from its intent's component class with Robolectric. After the splash screen, the services it
 * started are run until they stop or time out. Only then is the guide pager opened, paged through
 * and swiped on its last page. Each capture idles the main looper, prints the visible texts and
 * writes a PNG.
 */
package com.zenverio.cycle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenverio.cycle.util.config.SysConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * 启动器（不是测试）：像新用户一样打开应用，启动画面 -> 引导画面（最后一页左滑）-> 首页，
 * 打印每个界面的文字并把截图存到 target/
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// A reset database makes the app behave as on a first launch.
		Robo.resetDb();
		Intent launch = Robo.context().getPackageManager()
				.getLaunchIntentForPackage(Robo.context().getPackageName());
		Activity splash = open(launch);
		show(splash.getWindow().getDecorView(), "1-splash", splash);

		Intent next = Robo.waitStarted(splash);
		runStartedServices();
		Activity welcome = open(next);
		// The pager is reached as the first child of the content root's first child, so this
		// breaks if the guide layout gains a wrapper or reorders its views.
		ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) welcome
				.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		int pages = pager.getAdapter().getCount();
		for (int i = 0; i < pages; i++) {
			// Without smooth scrolling the page becomes current at once, before the screenshot is
			// taken.
			pager.setCurrentItem(i, false);
			show(welcome.getWindow().getDecorView(), "2-welcome-" + (i + 1), welcome);
		}
		// 在最后一页向左滑
		long t = SystemClock.uptimeMillis();
		touch(pager, t, MotionEvent.ACTION_DOWN, 260);
		for (int x = 240; x >= 100; x -= 20) {
			touch(pager, t, MotionEvent.ACTION_MOVE, x);
		}
		touch(pager, t, MotionEvent.ACTION_UP, 100);

		Activity home = open(shadowOf(welcome).getNextStartedActivity());
		show(home.getWindow().getDecorView(), "3-home", home);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			show(dialog.getWindow().getDecorView(), "3-home-dialog", home);
		}
	}

	// 运行启动画面启动的服务（商品同步、提醒闹铃），等它们自行停止
	private static void runStartedServices() throws Exception {
		// Drains the queue of started services, including any started while earlier ones run. Each
		// gets onStartCommand with flags 0 and start id 1, then is polled every 50 ms for up to 20
		// seconds until it stops itself.
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
			Service service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Service.class), intent).create().startCommand(0, 1).get();
			long end = System.currentTimeMillis() + 20000;
			while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) {
				Thread.sleep(50);
			}
			System.out.println("== service " + service.getClass().getName() + " " + intent.getExtras()
					+ (shadowOf(service).isStoppedBySelf() ? " done" : " still running"));
		}
		System.out.println("   goods update: " + SysConfig.getConfig(Robo.context()).getGoodsUpdate());
	}

	private static void touch(View v, long downTime, int action, float x) {
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 200, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		// Idling runs the work that the event posted to the main looper before the next event is
		// sent.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	// 打印界面上的文字，保存截图
	private static void show(View root, String name, Activity activity) throws Exception {
		// Idling first lets pending layout and posted work finish, so the texts and the drawing
		// show the settled screen. The target directory must already exist, or FileOutputStream
		// throws.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		System.out.println("== " + name + ": " + activity.getClass().getName() + "\n" + texts);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/" + name + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static void collect(View v, StringBuilder texts) {
		// An invisible or gone view is skipped together with its whole subtree, and texts are
		// appended depth-first in child order.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			texts.append("  ").append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), texts);
			}
		}
	}
}
