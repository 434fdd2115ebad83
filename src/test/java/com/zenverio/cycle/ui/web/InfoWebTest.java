/*
 * Robolectric tests for the InfoWeb page, opened with a url and a from extra. They inspect its
 * WebView through ShadowWebView to check the loaded URL and to count reloads and back navigations.
 */
package com.zenverio.cycle.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.zenverio.cycle.R;
import com.zenverio.cycle.Robo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class InfoWebTest {

	private static final String URL = "http://shop.cycle-vendor.example/item?id=101";

	/**
	 * The from value 10001 is the one the header title check in the first test runs with.
	 */
	private Activity open() {
		return Robolectric.buildActivity(InfoWeb.class,
				new Intent().putExtra("url", URL).putExtra("from", 10001)).setup().get();
	}

	@Test
	public void loadsTheUrlRefreshesAndGoesBackThroughHistory() {
		Activity web = open();
		ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.webView));
		assertEquals(URL, view.getLastLoadedUrl());
		assertEquals(web.getString(R.string.good_title_health),
				Robo.text(web, R.id.head_notice_1));

		web.findViewById(R.id.btn_head_refresh).performClick();
		assertEquals(1, view.getReloadInvocations());

		// Lets the back key be handled as history navigation, so it calls goBack once and the
		// activity does not finish.
		view.setCanGoBack(true);
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, view.getGoBackInvocations());
		assertEquals(false, web.isFinishing());
	}

	@Test
	public void withoutNetworkNothingLoadsAndTheBarIsHidden() {
		// Clearing the active network info makes the page open as offline: no URL is loaded and
		// the loading bar is hidden.
		shadowOf((ConnectivityManager) Robo.context().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Activity web = open();
		assertNull(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals(View.GONE, web.findViewById(R.id.pb_web_loading).getVisibility());
	}
}
