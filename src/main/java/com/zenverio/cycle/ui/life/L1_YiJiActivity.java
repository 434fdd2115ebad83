/*
 * Shows the advice for the user's current menstrual stage. onCreate sets up the header, then
 * showDate reads the user's cycle-day index and loads the matching Life stage through CommonDao.
 * It fills in the stage name, its explanation and two date ranges from DuringUtil. showYiJi then
 * inflates one row per 宜 entry and one row per 忌 entry into two lists.
 */
package com.zenverio.cycle.ui.life;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenverio.cycle.Constant;
import com.zenverio.cycle.R;
import com.zenverio.cycle.db.dao.CommonDao;
import com.zenverio.cycle.pojo.Life;
import com.zenverio.cycle.pojo.User;
import com.zenverio.cycle.util.DuringUtil;

/**
 * 生理期时展示的宜忌
 */
public class L1_YiJiActivity extends Activity {
	static String tag = "LifeYiJi";
	private Context context;
	TextView lifeDuring;
	TextView yijiDuring;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l1_yiji);
		context = this;

		initHead();
		showDate();
	}

	private void showDate() {
		User user = new User(context);
		int index = user.getCycleIndex(); // 获取今天是第多少天
		CommonDao cDao = new CommonDao(context);
		Life life = cDao.getLifeStage(index);
		// The DAO is closed as soon as the stage is read, and everything after this works on the
		// returned Life alone.
		cDao.close();

		// 显示经期时间
		String date = DuringUtil.getDuring2(user, Constant.FROM.LIFE);
		// A null range leaves the TextView's layout text as it is, and the view is only looked up
		// when there is text to set.
		if (date != null) {
			lifeDuring = (TextView) findViewById(R.id.tv_life_during);
			lifeDuring.setText(date);
		}

		// 显示今天宜忌的时间段
		String yijiDuringDate = DuringUtil.getDuring2(user, Constant.FROM.YIJI);

		if (yijiDuringDate != null) {
			yijiDuring = (TextView) findViewById(R.id.tv_yiji_during);
			yijiDuring.setText(yijiDuringDate);
		}

		((TextView) findViewById(R.id.life_stage_title)).setText(life
				.getLifeName());
		((TextView) findViewById(R.id.life_stage_explain)).setText(life
				.getLifeExplain());

		showYiJi(life.getYis(), life.getJis());

	}

	private void showYiJi(String[] yis, String[] jis) {
		int i = 0;
		LinearLayout layoutYi = (LinearLayout) findViewById(R.id.life_yi_layout);
		// Index 0 is the bullet icon for 宜 rows and index 1 is the bullet icon for 忌 rows.
		int[] imgsId = { R.drawable.icon_yiji_dian1, R.drawable.icon_yiji_dian2 };

		// 展示宜
		for (i = 0; i < yis.length; i++) {
			layoutYi.addView(getYiJiItem(imgsId[0], yis[i]));
		}
		LinearLayout layoutJi = (LinearLayout) findViewById(R.id.life_ji_layout);
		// 有些经期阶段 没有 忌
		if (jis.length == 0) {
			// The whole life_ji_oh container is emptied rather than leaving it with no rows, so
			// nothing of the 忌 section remains on screen.
			LinearLayout lifeJiOh = (LinearLayout) findViewById(R.id.life_ji_oh);
			lifeJiOh.removeAllViews();
		} else {
			// 展示忌
			for (i = 0; i < jis.length; i++) {
				layoutJi.addView(getYiJiItem(imgsId[1], jis[i]));
			}
		}
	}

	/**
	 * Created on the first call to getYiJiItem and reused for every later row.
	 */
	LayoutInflater mInflater = null;

	private View getYiJiItem(int imgId, String text) {
		if (mInflater == null) {
			mInflater = LayoutInflater.from(context);
		}
		// Inflated with a null parent, so the row is only attached when the caller adds it to one
		// of the two lists.
		View tempView = mInflater.inflate(R.layout.l101_yiji_item, null);
		// 设置宜忌 图标
		tempView.findViewById(R.id.iv_yiji_dian).setBackgroundResource(imgId);
		// 设置宜忌 描述
		((TextView) tempView.findViewById(R.id.tv_yiji_content)).setText(text);
		return tempView;
	}

	private void initHead() {
		((TextView) findViewById(R.id.head_notice_1)).setText(R.string.head_life);
		findViewById(R.id.home_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				L1_YiJiActivity.this.finish();
			}
		});
		// INVISIBLE hides the settings icon but keeps its space, so the header layout does not
		// shift.
		findViewById(R.id.home_setting).setVisibility(View.INVISIBLE);
	}
}
