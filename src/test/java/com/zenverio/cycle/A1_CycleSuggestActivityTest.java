/*
 * Robolectric tests of the launch activity's routing: a first launch goes to the welcome guide and
 * records the app version and goods time, a second launch goes home, and a lower stored version
 * counts as an upgrade that rewrites the share pictures from assets.
 */
package com.zenverio.cycle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zenverio.cycle.ui.U1_HomeActivity;
import com.zenverio.cycle.ui.welcome.W1_WelcomeActivity;
import com.zenverio.cycle.util.FileUtil;
import com.zenverio.cycle.util.config.SysConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class A1_CycleSuggestActivityTest {

	@Before
	public void setUp() throws Exception {
		// Clears the DBHelper singleton so this test does not reuse an earlier test's context.
		Robo.resetDb();
	}

	private Intent launch() throws Exception {
		// setup takes the activity through create, start and resume; waitStarted then waits for
		// the screen it starts from background work.
		return Robo.waitStarted(Robolectric.buildActivity(A1_CycleSuggestActivity.class).setup().get());
	}

	@Test
	public void firstLaunchShowsGuideAndRecordsVersionThenGoesHome() throws Exception {
		Intent first = launch();
		assertEquals(W1_WelcomeActivity.class.getName(), first.getComponent().getClassName());
		// 清单里的 versionCode
		assertEquals(3, SysConfig.getConfig(Robo.context()).getAppVersion());
		assertEquals("2012-06-20", SysConfig.getConfig(Robo.context()).getGoodsUpdate());

		// The same app state is kept between the two launches, so the version stored by the first
		// makes the second go straight home.
		Intent second = launch();
		assertEquals(U1_HomeActivity.class.getName(), second.getComponent().getClassName());
	}

	@Test
	public void anUpgradeReplacesTheOldSharePictures() throws Exception {
		// A stale file is planted where the share pictures go, then version 1 is stored so the
		// launch looks like an upgrade.
		File old = new File(FileUtil.getSharePath(Robo.context()), "share_fe.png");
		FileOutputStream out = new FileOutputStream(old);
		out.write("old picture".getBytes());
		out.close();
		SysConfig.getConfig(Robo.context()).setAppVersion(1);

		assertEquals(W1_WelcomeActivity.class.getName(), launch().getComponent().getClassName());
		InputStream asset = Robo.context().getAssets().open("share/share_fe.png");
		// Matching the asset's length shows the planted text was replaced by the packaged picture.
		assertEquals(asset.available(), old.length());
		asset.close();
	}
}
