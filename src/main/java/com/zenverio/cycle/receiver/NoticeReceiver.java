/*
 * Reacts only to its own action, turns the notice_type extra into text through NoticeUtil, posts
 * that text to the status bar, and for type 900 also opens B1_ShowDialogActivity unless SysConfig
 * reports today's dialog as already shown.
 */
package com.zenverio.cycle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenverio.cycle.ui.showbox.B1_ShowDialogActivity;
import com.zenverio.cycle.util.NoticeUtil;
import com.zenverio.cycle.util.config.SysConfig;

/**
 * 接收提醒闹铃，把当时的提醒显示到状态栏；9:00 的阶段提醒每天还弹出一次对话框
 */
public class NoticeReceiver extends BroadcastReceiver {

	public static final String REC_FIT = "com.zenverio.cycle.NOTICE";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!REC_FIT.equals(intent.getAction())) {
			return;
		}
		// Type is the clock time as hhmm, as set by NoticeService; a missing extra gives 0.
		int type = intent.getIntExtra("notice_type", 0);
		String notice = NoticeUtil.getNotice(context, type);
		// A null text means nothing applies today, so no notification and no dialog.
		if (notice == null) {
			return;
		}
		NoticeUtil.showNotice2Bar(context, notice, type);
		// The show date is only read here; this receiver never calls todayShowYet.
		if (type == 900 && !SysConfig.getConfig(context).isTodayShowYet()) {
			Intent box = new Intent(context, B1_ShowDialogActivity.class);
			// A receiver's context is not an Activity, so starting an activity from it needs
			// NEW_TASK.
			box.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			box.putExtra("notice", notice);
			// notice_id and type both carry the same reminder type.
			box.putExtra("notice_id", type);
			box.putExtra("type", type);
			context.startActivity(box);
		}
	}
}
