/*
 * Lets the user choose a cycle length of 21 to 35 days on a wheel. The wheel starts at the saved
 * value, or at 28 when none is saved. On submit, the wheel index is turned back into days, and an
 * unchanged value simply closes the screen. Otherwise the value is checked against the saved
 * period length, saved, and the notice is rescheduled. actFinish then opens the period-length
 * screen when that value is still unset.
 */
package com.zenverio.cycle.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zenverio.cycle.R;
import com.zenverio.cycle.pojo.User;
import com.zenverio.cycle.util.NoticeUtil;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * 设置"周期长度"
 */
public class S2_CycleDayActivity extends Activity {
	private Context context;

	WheelView wheelLength;
	Button ivSubmit;

	/**
	 * Cycle saved when the screen opened, or 0 when unset; submitting the same value only closes
	 * the screen.
	 */
	int temp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s2_cycleday);
		context = this;

		initHead();
		User user = new User(context);
		temp = user.cycle;
		// Wheel index is days minus 21: a saved cycle of 30 maps to index 9, and no saved cycle
		// maps to index 7, which is "28".
		int i = (user.cycle == 0) ? 7 : (user.cycle - 21);

		String[] days = { "21", "22", "23", "24", "25", "26", "27", "28", "29",
				"30", "31", "32", "33", "34", "35" };
		wheelLength = (WheelView) findViewById(R.id.wheel_length);
		wheelLength.setViewAdapter(new ArrayWheelAdapter<String>(context, days));
		wheelLength.setCurrentItem(i);
	}

	/**
	 * use by click submit
	 */
	private void actFinish() {
		// 根据 经期长度 决定是否继续设置
		User user = new User(context);
		if (user.length == 0) {
			context.startActivity(new Intent(context, S3_CycleLengthActivity.class));
			Toast.makeText(context, "请设置经期长度！", Toast.LENGTH_SHORT).show();
		}
		finish();
	}

	private void initHead() {
		/*********** 设置 head 设置完成按钮 ***********/
		ivSubmit = (Button) findViewById(R.id.iv_submit);
		ivSubmit.setVisibility(View.VISIBLE);
		ivSubmit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int d = wheelLength.getCurrentItem() + 21;
				if (d == temp) {
					finish();
				} else {
					int length = (new User(context)).length;
					// Rejected when the cycle exceeds a known period length by more than 28. For
					// example, 35 with a length of 5 gives 30 and is refused, while 31 with 3
					// gives 28 and passes.
					if (length != 0 && d - length > 28) {
						Toast.makeText(
								context,
								getResources()
										.getString(R.string.setting_error1),
								Toast.LENGTH_SHORT).show();
					} else {
						// A new User with only cycle set is what gets saved.
						User u = new User();
						u.cycle = d;
						User.save(context, u);
						Toast.makeText(
								context,
								getResources().getString(
										R.string.setting_success),
								Toast.LENGTH_SHORT).show();
						NoticeUtil.set10FenNotice(context, 80);
						actFinish();
					}
				}
			}
		});
		((TextView) findViewById(R.id.head_notice_1))
				.setText(R.string.setting_cycle);
	}
}
