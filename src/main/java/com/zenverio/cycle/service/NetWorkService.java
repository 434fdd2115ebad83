/*
 * Handles one intent at a time on the IntentService worker thread: a task ending in the goods
 * interface name syncs stored goods, and any other task is requested through WebUtil.get with its
 * reply discarded.
 */
package com.zenverio.cycle.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.zenverio.cycle.db.dao.GoodDao;
import com.zenverio.cycle.pojo.Good;
import com.zenverio.cycle.util.WebUtil;
import com.zenverio.cycle.util.config.SysConfig;

import java.util.List;

/**
 * 后台网络任务：task 为 mobsavetaobaoclick 时记录商品点击，为商品接口地址时同步商品；做完自行停止
 */
public class NetWorkService extends IntentService {

	static final String tag = "NetWorkService";

	public NetWorkService() {
		super(tag);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String task = intent.getStringExtra("task");
		if (task == null) {
			// An intent without a task does nothing.
			return;
		}
		// Matching by suffix means any task ending with the goods interface name takes the sync
		// path.
		if (task.endsWith(WebUtil.GOODS_UPDATE_INTER)) {
			updateGoods();
		} else {
			WebUtil.get(task);
		}
	}

	// 服务器上的商品比本地新时，替换本地商品并记下新的更新时间
	private void updateGoods() {
		SysConfig sysConfig = SysConfig.getConfig(this);
		Good good = new Good();
		String newTime = good.getNewUpdateTime(sysConfig.getGoodsUpdate());
		// An empty time ends the sync before anything is written.
		if ("".equals(newTime)) {
			return;
		}
		List<Good> goods = good.getNewGoods();
		if (goods == null) {
			return;
		}
		GoodDao goodDao = new GoodDao(this);
		goodDao.updateGoods(goods);
		goodDao.close();
		// Saving the time after the database write means an early return or exception leaves the
		// old time, so the next run compares against it again.
		sysConfig.setGoodsUpdate(newTime);
		Log.v(tag, "商品已更新:" + newTime);
	}
}
