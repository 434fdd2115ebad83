/*
 * Lets the user choose a period length of 3 to 7 days on a wheel, starting at the saved value or
 * at 7 when none is saved. On submit, an unchanged value closes the screen. Otherwise the chosen
 * length is checked against the saved cycle, saved, and the notice is rescheduled. Unlike the
 * cycle screen, it finishes without opening any further setting screen.
 */
package com.zenverio.cycle.ui.setting;

import android.app.Activity;
import android.content.Context;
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
 * 设置"经期长度"
 */
public class S3_CycleLengthActivity extends Activity {
	private Context context;

	WheelView wheelLength;
	Button ivSubmit;

	int temp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s3_cyclelength);
		context = this;

		initHead();
		User user = new User(context);
		temp = user.length;
		// wei bian ji guo ，默认 经期7天
		int i = (user.length == 0) ? 4 : (user.length - 3);

		String[] days = { "3", "4", "5", "6", "7" };
		wheelLength = (WheelView) findViewById(R.id.wheel_length);
		wheelLength.setViewAdapter(new ArrayWheelAdapter<String>(context, days));
		wheelLength.setCurrentItem(i);
	}

	private void initHead() {
		/************ 设置 head 设置完成按钮 *******************/
		ivSubmit = (Button) findViewById(R.id.iv_submit);
		ivSubmit.setVisibility(View.VISIBLE);
		ivSubmit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int d = wheelLength.getCurrentItem() + 3;
				if (d == temp) {
					finish();
				} else {
					int cycle = new User(context).cycle;
					// The same 28-day gap rule as the cycle screen, seen from the other side. A
					// cycle of 35 with 3 days gives 32 and is refused, while 35 with 7 gives 28
					// and passes.
					if (cycle != 0 && (cycle - d) > 28) {
						Toast.makeText(
								context,
								getResources()
										.getString(R.string.setting_error1),
								Toast.LENGTH_SHORT).show();
					} else {
						User u = new User();
						u.length = d;
						User.save(context, u);
						Toast.makeText(
								context,
								getResources().getString(
										R.string.setting_success),
								Toast.LENGTH_SHORT).show();
						NoticeUtil.set10FenNotice(context, 80);
						finish();
					}
				}
			}
		});
		((TextView) findViewById(R.id.head_notice_1))
				.setText(R.string.setting_span);
	}
}
