/*
 * Robolectric tests for the more-apps list and the about screen. The list tests are steered by the
 * cycle.server system property. One test runs against a VendorStub created for it and stopped in
 * finally; the other points the property at a local port from VendorStub.freePort. The property is
 * saved before each test and written back after it.
 */
package com.zenverio.cycle.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenverio.cycle.R;
import com.zenverio.cycle.Robo;
import com.zenverio.cycle.VendorStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * 更多应用和关于
 */
@RunWith(RobolectricTestRunner.class)
public class T1T2_MoreAppAboutTest {

	private String server;

	@Before
	public void setUp() {
		server = System.getProperty("cycle.server");
	}

	@After
	public void tearDown() {
		System.setProperty("cycle.server", server);
	}

	// 等后台加载完，列表有了适配器或弹出了提示
	private ListView load(Activity t1) throws InterruptedException {
		ListView list = (ListView) t1.findViewById(R.id.lv_moreapp_apps);
		// Polls until either an adapter is set or any toast has appeared, so a successful load and
		// a failed one both end the wait; 20000 is the limit handed to Robo.waitUntil.
		Robo.waitUntil(() -> list.getAdapter() != null || ShadowToast.getLatestToast() != null, 20000);
		return list;
	}

	/**
	 * Native graphics mode is needed so the served icon decodes into real pixels that getPixel can
	 * read.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void moreAppsListsTheServedAppsWithTheirIconsAndOpensOne() throws Exception {
		VendorStub stub = new VendorStub();
		try {
			Activity t1 = Robolectric.buildActivity(T1_MoreAppActivtiy.class).setup().get();
			ListView list = load(t1);
			assertEquals(3, list.getAdapter().getCount());
			TextView name = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_moreapp_name);
			assertEquals("好眠助手", name.getText().toString());

			// 先显示默认图标，再换成替身服务器给的图标（好眠助手：蓝紫色）
			ImageView icon = (ImageView) list.getChildAt(1).findViewById(R.id.iv_moreapp_icon);
			// Keeps the placeholder drawable so the wait below ends only when the icon view holds
			// a different drawable object; the centre pixel then identifies the served icon.
			Drawable first = icon.getDrawable();
			Robo.waitUntil(() -> icon.getDrawable() != first, 20000);
			Bitmap served = ((BitmapDrawable) icon.getDrawable()).getBitmap();
			assertEquals(0xff5b6bc0, served.getPixel(served.getWidth() / 2, served.getHeight() / 2));

			list.performItemClick(null, 1, 0);
			Intent open = shadowOf(t1).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals(Uri.parse("market://details?id=com.zenverio.sleep"), open.getData());
		} finally {
			stub.stop();
		}
	}

	@Test
	public void moreAppsWithoutTheServerSaysItFailed() throws Exception {
		// Nothing is started on this port, so the load fails, a toast appears and the list gets no
		// adapter.
		System.setProperty("cycle.server", "http://127.0.0.1:" + VendorStub.freePort());
		Activity t1 = Robolectric.buildActivity(T1_MoreAppActivtiy.class).setup().get();
		ListView list = load(t1);
		assertEquals("加载失败!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, list.getAdapter());
	}

	@Test
	public void aboutShowsTheManifestVersionName() {
		Activity t2 = Robolectric.buildActivity(T2_AboutAppActivity.class).setup().get();
		// 1.2.0 is expected to equal the versionName the app declares.
		assertEquals("1.2.0", Robo.text(t2, R.id.tv_about_vision));
		assertEquals(Robo.context().getString(R.string.about_app),
				Robo.text(t2, R.id.head_notice_1));
	}
}
