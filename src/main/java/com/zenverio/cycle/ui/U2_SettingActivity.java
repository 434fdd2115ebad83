/*
 * Settings screen: onCreate sets up the header, one click handler per row that opens the matching
 * setting screen, and the ovulation switch bound to SysConfig so each flip is committed at once;
 * onResume rereads the stored cycle values so changes made in the opened screens appear on return.
 */
package com.zenverio.cycle.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenverio.cycle.R;
import com.zenverio.cycle.pojo.User;
import com.zenverio.cycle.ui.setting.S1_CycleLastActivity;
import com.zenverio.cycle.ui.setting.S2_CycleDayActivity;
import com.zenverio.cycle.ui.setting.S3_CycleLengthActivity;
import com.zenverio.cycle.ui.setting.T1_MoreAppActivtiy;
import com.zenverio.cycle.ui.setting.T2_AboutAppActivity;
import com.zenverio.cycle.util.DateUtil;
import com.zenverio.cycle.util.config.SysConfig;

/**
 * 设置：上次生理期开始日、周期长度、经期长度、排卵提醒、更多应用、关于
 */
public class U2_SettingActivity extends Activity {

	/**
	 * Set to the activity itself in onCreate and used by the listeners.
	 */
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.u2_setting);
		context = this;

		((TextView) findViewById(R.id.head_notice_1)).setText(R.string.setting);
		findViewById(R.id.home_setting).setVisibility(View.INVISIBLE);
		findViewById(R.id.home_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		openOnClick(R.id.lastday_setting, S1_CycleLastActivity.class);
		openOnClick(R.id.cycleday_setting, S2_CycleDayActivity.class);
		openOnClick(R.id.cyclelength_setting, S3_CycleLengthActivity.class);
		openOnClick(R.id.layout_other_1, T1_MoreAppActivtiy.class);
		openOnClick(R.id.layout_other_2, T2_AboutAppActivity.class);

		ToggleButton tbPailuan = (ToggleButton) findViewById(R.id.tb_pailuan);
		// The stored value is applied before the listener is attached, so loading it writes
		// nothing back; with no stored value SysConfig returns true.
		tbPailuan.setChecked(SysConfig.getConfig(context).getEggOnOff());
		tbPailuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SysConfig.getConfig(context).setEggOnOff(isChecked);
			}
		});
	}

	/**
	 * cls is final so the anonymous listener can capture it; each click starts a new instance of
	 * that screen.
	 */
	private void openOnClick(int viewId, final Class<?> cls) {
		findViewById(viewId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, cls));
			}
		});
	}

	/**
	 * Runs after every return from a setting screen, so the three labels show the latest saved
	 * values.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		User user = new User(context);
		// A value of 0 means not set for all three fields and shows this empty text; otherwise the
		// date is formatted by DateUtil and the lengths get the day suffix, e.g. cycle 28 shows 28
		// followed by the day string.
		String unset = getString(R.string.empty);
		((TextView) findViewById(R.id.last_date)).setText(user.beginDate == 0 ? unset
				: DateUtil.millis2CnString(user.beginDate));
		((TextView) findViewById(R.id.cycle_day)).setText(user.cycle == 0 ? unset
				: user.cycle + getString(R.string.day));
		((TextView) findViewById(R.id.cycle_span)).setText(user.length == 0 ? unset
				: user.length + getString(R.string.day));
	}
}
