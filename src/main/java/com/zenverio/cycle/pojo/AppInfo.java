/*
 * Immutable value for one app in the more-apps list: the constructor sets all four fields once,
 * and getters read back only the address, name and icon.
 */
package com.zenverio.cycle.pojo;

/**
 * 更多应用里的一个应用
 */
public class AppInfo {
	private int id;
	private String appID;// 打开应用的地址
	private String appName;
	private String appIcon;// 图标地址

	public AppInfo(int id, String appID, String appName, String appIcon) {
		this.id = id;
		this.appID = appID;
		this.appName = appName;
		this.appIcon = appIcon;
	}

	public String getAppID() {
		return appID;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppIcon() {
		return appIcon;
	}
}
