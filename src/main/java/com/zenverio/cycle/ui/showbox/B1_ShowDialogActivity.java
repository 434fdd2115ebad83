/*
 * Shows a notice message passed in the intent as a dialog-style screen. A type of 900 also records
 * today's showing in SysConfig. Pressing OK removes the matching status-bar notification, when the
 * intent named one, and then closes the screen.
 */
package com.zenverio.cycle.ui.showbox;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenverio.cycle.R;
import com.zenverio.cycle.util.config.SysConfig;

/**
 * 弹出窗口
 * 	
 * */
public class B1_ShowDialogActivity extends Activity {

	private Context mContext;
	private int noticeID;
	private TextView txtMessage;
	private Button btnOK;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {  
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.b1_box);
	        mContext = this;
	        
	        Intent intent = getIntent();
	        // The default of -1 means the intent named no notification; cancelNotification skips
	        // any id that is not positive.
	        noticeID = intent.getIntExtra("notice_id", -1);
	        String notice = intent.getStringExtra("notice");
	        int type = intent.getIntExtra("type", 0);	        
	        
	        // Only type 900 marks the daily showing; every other type, including the default 0,
	        // leaves the config untouched.
	        if(type==900)
	        {
	        	SysConfig config=SysConfig.getConfig(this);
	        	config.todayShowYet();
	        }
	        
	        txtMessage =(TextView) findViewById(R.id.txtMessage);
	        txtMessage.setText(notice);
	        
	        btnOK=(Button) findViewById(R.id.buttonOK);
	        btnOK.setOnClickListener(new  View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//去掉消息栏信息
					cancelNotification();
					finish();
				}
			});
}

	private void cancelNotification() {
		if(noticeID>0)
		{
			NotificationManager m_NotificationManager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			m_NotificationManager.cancel(noticeID);
		}
	}
}
