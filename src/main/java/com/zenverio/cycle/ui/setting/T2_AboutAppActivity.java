/*
 * Shows an About screen: the shared header gets a fixed title, the settings button is hidden, and
 * back closes the activity. A text view shows the version name returned by AppInfoUtil for this
 * context.
 */
package com.zenverio.cycle.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenverio.cycle.R;
import com.zenverio.cycle.util.AppInfoUtil;

/**
*关于
**/

public class T2_AboutAppActivity extends Activity {

	private TextView version;

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.t2_aboutapp);
		initHead();
		version=(TextView) findViewById(R.id.tv_about_vision);
		 // The version is read each time the screen is created, so it always matches the installed
		 // package.
		 version.setText(AppInfoUtil.getAppVersionName(this));
	}
	
	private void initHead() {
		((TextView)findViewById(R.id.head_notice_1)).setText("关于应用");
		findViewById(R.id.home_setting).setVisibility(View.INVISIBLE);
		findViewById(R.id.home_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
