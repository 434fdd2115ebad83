/*
 * Robolectric tests for the two length settings: S2 saves the cycle length and S3 the period
 * length, both picked on the same wheel_length wheel and confirmed with iv_submit. Each test
 * starts from a reset database and may seed a user with Robo.setUser. It then checks the stored
 * User, the latest toast, and whether the screen finishes or starts another.
 */
package com.zenverio.cycle.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zenverio.cycle.R;
import com.zenverio.cycle.Robo;
import com.zenverio.cycle.pojo.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kankan.wheel.widget.WheelView;

/**
 * 周期长度和经期长度
 */
@RunWith(RobolectricTestRunner.class)
public class S2S3_CycleDayLengthTest {

	@Before
	public void setUp() throws Exception {
		Robo.resetDb();
	}

	/**
	 * Takes a wheel position, not a day count, then submits. On S2 position 7 is 28 days and 9 is
	 * 30; on S3 position 3 is 6 days and 4 is 7.
	 */
	private void choose(Activity a, int item) {
		((WheelView) a.findViewById(R.id.wheel_length)).setCurrentItem(item);
		a.findViewById(R.id.iv_submit).performClick();
	}

	@Test
	public void cycleIsSavedThenThePeriodLengthIsAsked() {
		Activity s2 = Robolectric.buildActivity(S2_CycleDayActivity.class).setup().get();
		// 未设置时默认 28 天
		assertEquals(7, ((WheelView) s2.findViewById(R.id.wheel_length)).getCurrentItem());
		choose(s2, 9);
		assertEquals(30, new User(s2).cycle);
		assertEquals(S3_CycleLengthActivity.class.getName(),
				shadowOf(s2).getNextStartedActivity().getComponent().getClassName());
		assertTrue(s2.isFinishing());
	}

	@Test
	public void cycleMoreThan28DaysAboveThePeriodIsRefused() {
		// With a 6-day period, a 35-day cycle (position 14) is refused and the screen stays open,
		// so the same activity can then accept 34 days (position 13). With a user already set,
		// saving only finishes the screen and starts no S3.
		Robo.setUser(3, 28, 6);
		Activity s2 = Robolectric.buildActivity(S2_CycleDayActivity.class).setup().get();
		choose(s2, 14);
		assertEquals(s2.getString(R.string.setting_error1), ShadowToast.getTextOfLatestToast());
		assertEquals(28, new User(s2).cycle);
		assertFalse(s2.isFinishing());

		choose(s2, 13);
		assertEquals(34, new User(s2).cycle);
		assertNull(shadowOf(s2).getNextStartedActivity());
		assertTrue(s2.isFinishing());
	}

	@Test
	public void unchangedValueClosesWithoutSaving() {
		Robo.setUser(3, 28, 6);
		Activity s3 = Robolectric.buildActivity(S3_CycleLengthActivity.class).setup().get();
		assertEquals(3, ((WheelView) s3.findViewById(R.id.wheel_length)).getCurrentItem());
		choose(s3, 3);
		assertTrue(s3.isFinishing());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void periodLengthIsSavedUnlessTooShortForTheCycle() {
		Robo.setUser(3, 35, 6);
		Activity s3 = Robolectric.buildActivity(S3_CycleLengthActivity.class).setup().get();
		// Position 0 is a 3-day period, which is refused against the 35-day cycle, so the stored 6
		// is kept.
		choose(s3, 0);
		assertEquals(s3.getString(R.string.setting_error1), ShadowToast.getTextOfLatestToast());
		assertEquals(6, new User(s3).length);

		choose(s3, 4);
		assertEquals(7, new User(s3).length);
		assertEquals(s3.getString(R.string.setting_success), ShadowToast.getTextOfLatestToast());
		assertTrue(s3.isFinishing());
	}
}
