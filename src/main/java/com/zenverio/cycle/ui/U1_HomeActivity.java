/*
 * Home screen that sets click handlers once in onCreate and refills its data in every onResume.
 * Each resume builds a User; if its cycle index is -1 it shows an alert leading to
 * S1_CycleLastActivity and leaves the page unfilled, otherwise it reads a TodayInfo and fills the
 * stage, next-period countdown, tip and the three suggestion cards. Each card shows a name, three
 * dots lit up to its level, and a summary followed by its time span from DuringUtil. The life card
 * opens L1_YiJiActivity; the nutrition and beauty cards open H1_SuggestActivity with a from code.
 */
package com.zenverio.cycle.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenverio.cycle.Constant;
import com.zenverio.cycle.R;
import com.zenverio.cycle.pojo.TodayInfo;
import com.zenverio.cycle.pojo.User;
import com.zenverio.cycle.ui.health.H1_SuggestActivity;
import com.zenverio.cycle.ui.life.L1_YiJiActivity;
import com.zenverio.cycle.ui.setting.S1_CycleLastActivity;
import com.zenverio.cycle.util.AlertBox;
import com.zenverio.cycle.util.DuringUtil;

/**
 * 首页：今日阶段、下次生理期、今日贴士，以及生活、营养、美丽三项建议
 */
public class U1_HomeActivity extends Activity {

	/**
	 * Set to the activity itself in onCreate; the listeners use it to build intents.
	 */
	private Context context;

	// 三项建议的等级标记，按 生活、营养、美丽 排列
	private final int[][] levelImgs = {
			{ R.id.level_img1_1, R.id.level_img2_1, R.id.level_img3_1 },
			{ R.id.level_img1_2, R.id.level_img2_2, R.id.level_img3_2 },
			{ R.id.level_img1_3, R.id.level_img2_3, R.id.level_img3_3 } };

	/**
	 * Only listeners are set up here; the data is filled in onResume, so values changed in screens
	 * opened from here show on return.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.u1_home);
		context = this;
		initHead();

		findViewById(R.id.third_1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, L1_YiJiActivity.class));
			}
		});
		// The nutrition and beauty cards share one screen and are told apart by the from extra.
		findViewById(R.id.third_2).setOnClickListener(new SuggestClick(Constant.FROM.HEALTH));
		findViewById(R.id.third_3).setOnClickListener(new SuggestClick(Constant.FROM.BEAUTY));
		findViewById(R.id.show_ri_li).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, U3_ShowCalenderActivity.class));
			}
		});
	}

	/**
	 * Reuses the shared header: the title becomes the app name, the back button is hidden, and the
	 * settings button opens U2_SettingActivity.
	 */
	private void initHead() {
		((TextView) findViewById(R.id.head_notice_1)).setText(R.string.app_name);
		findViewById(R.id.home_back).setVisibility(View.INVISIBLE);
		findViewById(R.id.home_setting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, U2_SettingActivity.class));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt on every resume, so values saved while another screen was in front are picked
		// up.
		User user = new User(context);
		// 周期数据未设置时，提示去设置
		if (user.getCycleIndex() == -1) {
			// The alert appears again on every resume until the index is no longer -1; cancelling
			// does nothing.
			new AlertBox(context).show(getString(R.string.home_first),
					new AlertBox.BoxClickInterface() {
						@Override
						public void onConfirmClick() {
							Intent intent = new Intent(context, S1_CycleLastActivity.class);
							intent.putExtra("must", true);
							startActivity(intent);
						}

						@Override
						public void onCancelClick() {
						}
					});
			// Returning here leaves whatever texts and dots were last shown.
			return;
		}
		showToday(user, new TodayInfo(context));
	}

	/**
	 * Fills the top area first, then the three cards in the order life, nutrition, beauty,
	 * matching the rows of levelImgs.
	 */
	private void showToday(User user, TodayInfo info) {
		((TextView) findViewById(R.id.num_day_text)).setText(info.todayDate);
		TextView stageView = (TextView) findViewById(R.id.cycle_stage_text);
		stageView.setText(info.stageName);
		// stageColor gives a color resource id, which getColor turns into the actual color value.
		stageView.setTextColor(getResources().getColor(stageColor(info.stageIndex)));
		((TextView) findViewById(R.id.tv_home_next1)).setText(user.nextDate());
		((TextView) findViewById(R.id.tv_home_next2)).setText(user.nextDayNum() + "");
		((TextView) findViewById(R.id.next_day_text)).setText(user.getTodayNotice(context));

		// The life summary is the label, a full-width colon, then the lifeYiJis items joined by a
		// full-width comma: items A and B give label + "：A，B".
		showThird(0, R.id.stage_title_1, R.id.content_text_1, info.lifeName, info.lifeLevel,
				getString(R.string.life_suggest) + "：" + TextUtils.join("，", info.lifeYiJis), DuringUtil.getDuring(user, Constant.FROM.LIFE));
		showThird(1, R.id.stage_title_2, R.id.content_text_2, info.healthName, info.healthLevel,
				info.healthAdditional, DuringUtil.getDuring(user, Constant.FROM.HEALTH));
		showThird(2, R.id.stage_title_3, R.id.content_text_3, info.beautyName, info.beautyLevel,
				info.beautyPoints, DuringUtil.getDuring(user, Constant.FROM.BEAUTY));
	}

	// 一项建议：名称、等级标记、概要和时间段
	private void showThird(int which, int titleId, int contentId, String name, int level,
			String summary, String during) {
		((TextView) findViewById(titleId)).setText(name);
		// Dot i is lit when i < level: level 2 lights the first two of three, 0 lights none, and 3
		// or more lights all.
		for (int i = 0; i < levelImgs[which].length; i++) {
			((ImageView) findViewById(levelImgs[which][i]))
					.setImageResource(i < level ? R.drawable.active_pink_point : R.drawable.inactive_pink_point);
		}
		((TextView) findViewById(contentId)).setText(summary + "\n" + during);
	}

	// 阶段名称的颜色
	private int stageColor(int stageIndex) {
		// S_SHENGLI maps to red and S_PAILUAN to yellow; any other index, including unknown ones,
		// gets green.
		switch (stageIndex) {
		case Constant.S_SHENGLI:
			return R.color.cycle_red;
		case Constant.S_PAILUAN:
			return R.color.cycle_yellow;
		default:
			return R.color.cycle_green;
		}
	}

	/**
	 * Listener for the nutrition and beauty cards; each click starts H1_SuggestActivity with its
	 * from code as the from extra.
	 */
	private class SuggestClick implements View.OnClickListener {
		private int from;

		SuggestClick(int from) {
			this.from = from;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, H1_SuggestActivity.class);
			intent.putExtra("from", from);
			startActivity(intent);
		}
	}
}
