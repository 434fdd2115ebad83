/*
 * Network helpers: a connectivity check plus plain GET requests to interface names under one
 * server base, each returning the body decoded as UTF-8. Every failure, from a non-200 status to a
 * timeout or I/O error, collapses into an empty string, so callers test for "" instead of catching
 * exceptions.
 */
package com.zenverio.cycle.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络工具类：服务器地址取自设置 cycle.server（Java 系统属性），未设置时为厂商服务器
 */
public class WebUtil {

	/**
	 * 商品接口，更新列表里以它的 updateDate 判断商品是否更新
	 */
	public static final String GOODS_UPDATE_INTER = "mobbjgetbaojianchanpinnvxing";
	// 各接口的更新时间列表
	static final String UPDATE_INTER = "mobgetjiekouupdate";
	// 更多应用
	static final String MORE_APP_INTER = "mobgetmoreapp";

	private static String getServer() {
		// Read on every request, so changing the property at runtime redirects later calls;
		// VendorStub points it at a local stub this way.
		return System.getProperty("cycle.server", "http://www.cycle-vendor.example");
	}

	/**
	 * @return 是否有可用网络
	 */
	public static boolean checkNet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}

	public static String getGoodsUpdate() {
		return get(UPDATE_INTER);
	}

	public static String getGoods() {
		return get(GOODS_UPDATE_INTER);
	}

	public static String getMoreAppJson() {
		return get(MORE_APP_INTER);
	}

	/**
	 * 请求服务器上的接口，返回内容；任何失败返回空串
	 */
	public static String get(String inter) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(getServer() + "/" + inter).openConnection();
			// Connecting waits at most 5 s and each read 10 s; going past either throws and yields
			// "".
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			// getResponseCode sends the request; any status other than 200 returns "" without
			// reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return "";
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at end of stream, which ends the loop.
			for (int count; (count = is.read(buffer)) > 0;) {
				bos.write(buffer, 0, count);
			}
			is.close();
			conn.disconnect();
			// Decoding all bytes at once avoids splitting multibyte characters at buffer
			// boundaries.
			return bos.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
