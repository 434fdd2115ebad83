/*
 * Checks that the settings screen shows the stored cycle values, picks up new values when it
 * resumes, opens the right page for each row, and that the ovulation toggle writes its flag to
 * SysConfig.
 */
package com.zenverio.cycle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ToggleButton;

import com.zenverio.cycle.R;
import com.zenverio.cycle.Robo;
import com.zenverio.cycle.ui.setting.S1_CycleLastActivity;
import com.zenverio.cycle.ui.setting.S2_CycleDayActivity;
import com.zenverio.cycle.ui.setting.S3_CycleLengthActivity;
import com.zenverio.cycle.ui.setting.T1_MoreAppActivtiy;
import com.zenverio.cycle.ui.setting.T2_AboutAppActivity;
import com.zenverio.cycle.util.DateUtil;
import com.zenverio.cycle.util.config.SysConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class U2_SettingActivityTest {

	@Before
	public void setUp() throws Exception {
		Robo.resetDb();
	}

	private String opens(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void rowsShowTheStoredValuesAndOpenTheirPages() {
		// The controller is kept so the lifecycle can be driven again after the user is stored.
		ActivityController<U2_SettingActivity> controller = Robolectric.buildActivity(U2_SettingActivity.class).setup();
		Activity u2 = controller.get();
		assertEquals("未设置", Robo.text(u2, R.id.last_date));

		Robo.setUser(3, 30, 6);
		// The user is written after setup; the test expects the rows to show it only after this
		// pause and resume.
		controller.pause().resume();
		// setUser(3, 30, 6) puts the last start 3 days before today, with a 30-day cycle and a
		// 6-day period.
		assertEquals(DateUtil.millis2CnString(DateUtil.getOnlyToday().getTimeInMillis() - 3 * DateUtil.ONE_DAY),
				Robo.text(u2, R.id.last_date));
		assertEquals("30天", Robo.text(u2, R.id.cycle_day));
		assertEquals("6天", Robo.text(u2, R.id.cycle_span));

		assertEquals(S1_CycleLastActivity.class.getName(), opens(u2, R.id.lastday_setting));
		assertEquals(S2_CycleDayActivity.class.getName(), opens(u2, R.id.cycleday_setting));
		assertEquals(S3_CycleLengthActivity.class.getName(), opens(u2, R.id.cyclelength_setting));
		assertEquals(T1_MoreAppActivtiy.class.getName(), opens(u2, R.id.layout_other_1));
		assertEquals(T2_AboutAppActivity.class.getName(), opens(u2, R.id.layout_other_2));
	}

	@Test
	public void toggleSwitchesTheOvulationReminder() {
		Activity u2 = Robolectric.buildActivity(U2_SettingActivity.class).setup().get();
		ToggleButton toggle = (ToggleButton) u2.findViewById(R.id.tb_pailuan);
		// The reminder is on by default after a reset.
		assertTrue(toggle.isChecked());
		// Each click flips the checked state and the stored flag together.
		toggle.performClick();
		assertFalse(SysConfig.getConfig(u2).getEggOnOff());
		toggle.performClick();
		assertTrue(SysConfig.getConfig(u2).getEggOnOff());
	}
}
