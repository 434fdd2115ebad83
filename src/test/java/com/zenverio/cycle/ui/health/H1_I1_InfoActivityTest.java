/*
 * Opens the element detail screen with an Element and a from code, and checks the food tips for a
 * nutrient, the goods tab with its goods sorted by price, and what a goods tap starts. It also
 * checks a beauty point, which has no goods and shows its method in red, and the share flow that
 * builds a send intent with text and a picture. Rows are read through the list adapter, and
 * started services and activities through Robolectric's queues.
 */
package com.zenverio.cycle.ui.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenverio.cycle.R;
import com.zenverio.cycle.Robo;
import com.zenverio.cycle.pojo.Element;
import com.zenverio.cycle.service.NetWorkService;
import com.zenverio.cycle.ui.web.InfoWeb;
import com.zenverio.cycle.util.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H1_I1_InfoActivityTest {

	@Before
	public void setUp() throws Exception {
		Robo.resetDb();
	}

	// 与建议页传来的一样：营养素名带着“补充”
	private Activity open(String name, String img, int from) {
		Element e = new Element();
		e.setName(name);
		e.setImgPath(img);
		// from 10001 marks nutrition and 10002 beauty, as on the suggestion screen.
		return Robolectric.buildActivity(H1_I1_InfoActivity.class,
				new Intent().putExtra("from", from).putExtra("element", e)).setup().get();
	}

	private String price(ListView goods, int i) {
		// getView with a null convertView builds the row directly, so rows can be read without
		// laying out or scrolling the list.
		return Robo.text(goods.getAdapter().getView(i, null, goods), R.id.tv_good_jiage);
	}

	@Test
	public void nutrientShowsFoodTipsAndItsGoodsByPrice() {
		Activity info = open("补充铁", "fe.png", 10001);
		assertEquals("补充铁", Robo.text(info, R.id.head_notice_1));
		assertEquals("吃什么", Robo.text(info, R.id.tv_health_do));
		assertEquals("猪肝、瘦牛肉、菠菜、黑木耳、红枣", Robo.text(info, R.id.tv_health_food));
		ViewGroup tips = (ViewGroup) info.findViewById(R.id.ll_health_detail);
		// Two tip rows for iron, their titles numbered "1.", "2." and so on.
		assertEquals(2, tips.getChildCount());
		assertEquals("1. 搭配维C", Robo.text(tips.getChildAt(0), R.id.tv_tip_title));
		assertEquals("茶里的成分会妨碍铁吸收。", Robo.text(tips.getChildAt(1), R.id.tv_tip_content));

		// The goods tab shows the list and hides the element content.
		info.findViewById(R.id.tv_info_goods).performClick();
		ListView goods = (ListView) info.findViewById(R.id.lv_goods);
		assertEquals(View.VISIBLE, goods.getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.element_content_layout).getVisibility());
		assertEquals(2, goods.getAdapter().getCount());
		assertEquals("花溪 红枣铁口服液", Robo.text(goods.getAdapter().getView(0, null, goods), R.id.tv_good_shangpin));
		// Ascending price: 29.9 comes before 49.9.
		assertEquals("29.9", price(goods, 0));
		assertEquals("49.9", price(goods, 1));
	}

	@Test
	public void bVitaminsListTheGoodsOfTheBGroupAndATapOpensTheShop() {
		Activity info = open("补充维生素B6", "vb6.png", 10001);
		ListView goods = (ListView) info.findViewById(R.id.lv_goods);
		// Three goods, the same count NetWorkServiceTest finds under the B-group element.
		assertEquals(3, goods.getAdapter().getCount());
		assertEquals("25.8", price(goods, 0));

		// A null view is enough here; position 0 picks the cheapest good.
		goods.performItemClick(null, 0, 0);
		// The tap both starts NetWorkService with the click task run in NetWorkServiceTest and
		// opens InfoWeb; services and activities are kept in separate queues.
		Intent service = shadowOf(info).getNextStartedService();
		assertEquals(NetWorkService.class.getName(), service.getComponent().getClassName());
		assertEquals("mobsavetaobaoclick", service.getStringExtra("task"));
		Intent web = shadowOf(info).getNextStartedActivity();
		assertEquals(InfoWeb.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getStringExtra("url").startsWith("http://shop.cycle-vendor.example/item?id="));
		// The from code is carried on into the web page.
		assertEquals(10001, web.getIntExtra("from", 0));
	}

	@Test
	public void beautyPointShowsTheMethodInRed() {
		Activity info = open("保湿", "bs.png", 10002);
		assertEquals("怎么做", Robo.text(info, R.id.tv_health_do));
		assertEquals(info.getResources().getColor(R.color.cycle_red),
				((TextView) info.findViewById(R.id.tv_health_do)).getCurrentTextColor());
		assertEquals("1. 趁湿涂抹", Robo.text(((ViewGroup) info.findViewById(R.id.ll_health_detail)).getChildAt(0),
				R.id.tv_tip_title));
		// A beauty point lists no goods.
		assertEquals(0, ((ListView) info.findViewById(R.id.lv_goods)).getAdapter().getCount());
	}

	@Test
	public void sharingHandsTheTextAndTheSharePictureToWeibo() {
		// Marks external storage as mounted, so the share flow has the share directory to use.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity info = open("补充铁", "fe.png", 10001);
		info.findViewById(R.id.iv_sina).performClick();
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the posted work of the dialog button before the share intent is read.
		shadowOf(Looper.getMainLooper()).idle();

		Intent share = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("com.sina.weibo", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("#爱健康爱美丽#女性营养小贴士——补充铁。"));
		// The stream is a file URI in FileUtil's share directory, named share_ plus the element's
		// image name: fe.png gives share_fe.png.
		assertEquals(Uri.parse("file://" + FileUtil.getSharePath(info) + "/share_fe.png"),
				share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
