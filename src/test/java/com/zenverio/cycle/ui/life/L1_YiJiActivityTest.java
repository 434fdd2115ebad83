/*
 * Checks the yi/ji screen for a day in the period and for a stage whose ji list is empty. It
 * checks the stage title, the stage end date, and the rows added to the yi and ji layouts.
 */
package com.zenverio.cycle.ui.life;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenverio.cycle.R;
import com.zenverio.cycle.Robo;
import com.zenverio.cycle.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class L1_YiJiActivityTest {

	@Before
	public void setUp() throws Exception {
		Robo.resetDb();
	}

	private String item(ViewGroup list, int i) {
		return Robo.text(list.getChildAt(i), R.id.tv_yiji_content);
	}

	@Test
	public void periodShowsItsStageWithYiAndJi() {
		// 经期第 3 天，经期到第 5 天为止
		Robo.setUser(2, 28, 5);
		Activity l1 = Robolectric.buildActivity(L1_YiJiActivity.class).setup().get();
		// Day 3 of a 5-day period ends 5 − 3 = 2 days after today, which both date labels show.
		assertEquals("经期", Robo.text(l1, R.id.life_stage_title));
		assertEquals("身体比较疲惫，注意保暖。放慢节奏，多休息。", Robo.text(l1, R.id.life_stage_explain));
		String end = DateUtil.dateString("( ~ MM月dd日)", DateUtil.getOnlyToday().getTimeInMillis() + 2 * DateUtil.ONE_DAY);
		assertEquals(end, Robo.text(l1, R.id.tv_life_during));
		assertEquals(end, Robo.text(l1, R.id.tv_yiji_during));

		ViewGroup yi = (ViewGroup) l1.findViewById(R.id.life_yi_layout);
		ViewGroup ji = (ViewGroup) l1.findViewById(R.id.life_ji_layout);
		// Four yi rows and three ji rows, each holding a tv_yiji_content text.
		assertEquals(4, yi.getChildCount());
		assertEquals("早睡早起", item(yi, 0));
		assertEquals(3, ji.getChildCount());
		assertEquals("盆浴游泳", item(ji, 2));
	}

	@Test
	public void aStageWithoutJiHidesTheJiPart() {
		// 第 8 天，指数 15；第二阶段到指数 30（第 23 天）为止
		Robo.setUser(7, 28, 5);
		Activity l1 = Robolectric.buildActivity(L1_YiJiActivity.class).setup().get();
		assertEquals("舒畅期", Robo.text(l1, R.id.life_stage_title));
		// Day 8 to day 23 is 23 − 8 = 15 days after today.
		assertEquals(DateUtil.dateString("( ~ MM月dd日)", DateUtil.getOnlyToday().getTimeInMillis() + 15 * DateUtil.ONE_DAY),
				Robo.text(l1, R.id.tv_life_during));
		assertEquals("规律运动", item((ViewGroup) l1.findViewById(R.id.life_yi_layout), 0));
		// The ji container is left without any rows.
		assertEquals(0, ((ViewGroup) l1.findViewById(R.id.life_ji_oh)).getChildCount());
	}
}
