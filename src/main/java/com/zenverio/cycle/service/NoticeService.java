/*
 * Started service that registers each reminder in NOTICE_TYPES as a daily alarm through
 * NoticeUtil, then stops itself; START_NOT_STICKY means the system does not restart it if it is
 * killed.
 */
package com.zenverio.cycle.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenverio.cycle.util.NoticeUtil;

/**
 * 设置每天的提醒闹铃，设置完自行停止
 */
public class NoticeService extends Service {

	// 提醒类型即提醒时刻：730 为 7:30
	static final int[] NOTICE_TYPES = { 730, 900, 1000, 1600, 2130 };

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		for (int type : NOTICE_TYPES) {
			// Hour and minute come from the type: 2130 / 100 = 21 and 2130 % 100 = 30; the type
			// itself is passed along to identify the reminder.
			NoticeUtil.setLoopNotice(this, type / 100, type % 100, type);
		}
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
