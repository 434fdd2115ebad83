/*
 * Opens the home screen under Robolectric after a database reset and checks what it shows for a
 * seeded cycle position and where each tappable area leads. Robo.setUser(days back, cycle length,
 * period length) seeds the user; the first test uses day 11 of a 28-day cycle. The tap helper
 * clicks a view and takes the next started activity from Robolectric's queue, so every tap is
 * expected to start exactly one activity. The second test leaves the user unset and expects the
 * first-setting dialog.
 */
package com.zenverio.cycle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenverio.cycle.R;
import com.zenverio.cycle.Robo;
import com.zenverio.cycle.ui.health.H1_SuggestActivity;
import com.zenverio.cycle.ui.life.L1_YiJiActivity;
import com.zenverio.cycle.ui.setting.S1_CycleLastActivity;
import com.zenverio.cycle.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class U1_HomeActivityTest {

	@Before
	public void setUp() throws Exception {
		Robo.resetDb();
	}

	private Intent tap(Activity a, int id) {
		a.findViewById(id).performClick();
		// getNextStartedActivity removes the intent from the queue, so successive taps each read
		// their own intent.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void showsTodayFromTheDatabaseAndOpensEachSection() {
		// 第 11 天，周期 28、经期 5：指数 18，排卵期
		Robo.setUser(10, 28, 5);
		Activity home = Robolectric.buildActivity(U1_HomeActivity.class).setup().get();

		// Compared against today's date as formatted at test time, so the test does not depend on
		// a fixed date.
		assertEquals(DateUtil.getCnDate2(), Robo.text(home, R.id.num_day_text));
		assertEquals("排卵期", Robo.text(home, R.id.cycle_stage_text));
		assertEquals(home.getResources().getColor(R.color.cycle_yellow),
				((TextView) home.findViewById(R.id.cycle_stage_text)).getCurrentTextColor());
		// The countdown is 28 − 10 = 18 days, and the date label below is today plus 18 days,
		// formatted with millis2String.
		assertEquals("18", Robo.text(home, R.id.tv_home_next2));
		assertEquals(DateUtil.millis2String(DateUtil.getOnlyToday().getTimeInMillis() + 18 * DateUtil.ONE_DAY),
				Robo.text(home, R.id.tv_home_next1));
		assertEquals("经后是运动的好时机，试试慢跑或瑜伽。", Robo.text(home, R.id.next_day_text));

		assertEquals("舒畅期", Robo.text(home, R.id.stage_title_1));
		assertEquals("修复期", Robo.text(home, R.id.stage_title_2));
		assertEquals("黄金期", Robo.text(home, R.id.stage_title_3));
		assertTrue(Robo.text(home, R.id.content_text_1).startsWith("今日宜忌：规律运动，学习新技能"));
		assertTrue(Robo.text(home, R.id.content_text_2).startsWith("营养：补充蛋白质，维生素E\n("));
		assertTrue(Robo.text(home, R.id.content_text_3).startsWith("美丽：注意美白，去角质\n("));
		// sys_zhuangtai 第 18 行：3、2、2
		assertEquals(R.drawable.active_pink_point, shadowOf(((ImageView) home.findViewById(R.id.level_img3_1))
				.getDrawable()).getCreatedFromResId());
		// getCreatedFromResId tells which drawable resource the point image was built from.
		assertEquals(R.drawable.inactive_pink_point, shadowOf(((ImageView) home.findViewById(R.id.level_img3_2))
				.getDrawable()).getCreatedFromResId());

		assertEquals(L1_YiJiActivity.class.getName(), tap(home, R.id.third_1).getComponent().getClassName());
		Intent health = tap(home, R.id.third_2);
		assertEquals(H1_SuggestActivity.class.getName(), health.getComponent().getClassName());
		// 10001 and 10002 are the from codes that the health tests use for nutrition and beauty.
		assertEquals(10001, health.getIntExtra("from", 0));
		assertEquals(10002, tap(home, R.id.third_3).getIntExtra("from", 0));
		assertEquals(U3_ShowCalenderActivity.class.getName(), tap(home, R.id.show_ri_li).getComponent().getClassName());
		assertEquals(U2_SettingActivity.class.getName(), tap(home, R.id.home_setting).getComponent().getClassName());
	}

	@Test
	public void withoutCycleDataAsksAndOpensTheFirstSetting() {
		// No setUser after the reset, so there is no cycle data.
		Activity home = Robolectric.buildActivity(U1_HomeActivity.class).setup().get();
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(box.isShowing());
		assertEquals(home.getString(R.string.home_first), shadowOf(box).getMessage());

		box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the dialog button posts to the main looper before the started activity is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(S1_CycleLastActivity.class.getName(), next.getComponent().getClassName());
		// must=true is the mandatory first-setting path that S1_CycleLastActivityTest opens with
		// open(true).
		assertTrue(next.getBooleanExtra("must", false));
	}
}
