/*
 * Opens the suggestion screen for a user at index 18 and checks that the from code chooses between
 * nutrition (10001) and beauty (10002) items. It checks the stage title, the item names and
 * colours, and that tapping a row starts the detail screen with that row's Element and the same
 * from code.
 */
package com.zenverio.cycle.ui.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenverio.cycle.R;
import com.zenverio.cycle.Robo;
import com.zenverio.cycle.pojo.Element;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H1_SuggestActivityTest {

	@Before
	public void setUp() throws Exception {
		Robo.resetDb();
		// 指数 18：营养、美丽都是第 2 级
		Robo.setUser(10, 28, 5);
	}

	/**
	 * from chooses the list: 10001 for nutrition, 10002 for beauty.
	 */
	private Activity open(int from) {
		return Robolectric.buildActivity(H1_SuggestActivity.class, new Intent().putExtra("from", from)).setup().get();
	}

	private TextView name(ViewGroup list, int i) {
		// Each child of the list is an inflated row holding an element_name view.
		return (TextView) list.getChildAt(i).findViewById(R.id.element_name);
	}

	@Test
	public void nutritionListsTodaysNutrientsInGreenAndOpensTheDetail() {
		Activity h1 = open(10001);
		// The same stage titles and items that the home screen shows in its second and third
		// tiles.
		assertEquals("修复期", Robo.text(h1, R.id.tv_health_stage));
		ViewGroup list = (ViewGroup) h1.findViewById(R.id.ll_health_suggest);
		assertEquals(2, list.getChildCount());
		assertEquals("补充蛋白质", name(list, 0).getText().toString());
		assertEquals("补充维生素E", name(list, 1).getText().toString());
		assertEquals(h1.getResources().getColor(R.color.cycle_green), name(list, 0).getCurrentTextColor());

		list.getChildAt(1).performClick();
		Intent detail = shadowOf(h1).getNextStartedActivity();
		assertEquals(H1_I1_InfoActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(10001, detail.getIntExtra("from", 0));
		// The second row passes the vitamin E Element, whose image is ve.png.
		assertEquals("ve.png", ((Element) detail.getSerializableExtra("element")).getImgPath());
	}

	@Test
	public void beautyListsTodaysPointsInRed() {
		Activity h1 = open(10002);
		assertEquals("黄金期", Robo.text(h1, R.id.tv_health_stage));
		ViewGroup list = (ViewGroup) h1.findViewById(R.id.ll_health_suggest);
		assertEquals("美白", name(list, 0).getText().toString());
		assertEquals("去角质", name(list, 1).getText().toString());
		assertEquals(h1.getResources().getColor(R.color.cycle_red), name(list, 1).getCurrentTextColor());

		list.getChildAt(0).performClick();
		// The tap keeps the beauty from code.
		assertEquals(10002, shadowOf(h1).getNextStartedActivity().getIntExtra("from", 0));
	}
}
