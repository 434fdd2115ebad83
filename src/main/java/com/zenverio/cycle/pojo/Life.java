/*
 * Holds one life-stage entry: a name, an explanation, and yi and ji lists that arrive as single
 * &-separated strings and are stored as arrays.
 */
package com.zenverio.cycle.pojo;

/**
 * 生活数据
 */
public class Life {
	private String lifeName;
	private String lifeExplain;
	private String[] yis;
	private String[] jis;
	public String getLifeName() {
		return lifeName;
	}
	public void setLifeName(String lifeName) {
		this.lifeName = lifeName;
	}
	public String getLifeExplain() {
		return lifeExplain;
	}
	public void setLifeExplain(String lifeExplain) {
		this.lifeExplain = lifeExplain;
	}
	public String[] getYis() {
		return yis;
	}
	/**
	 * Null or empty input gives a zero-length array; "a&b" gives [a, b], and a trailing & adds no
	 * empty item, since split drops trailing empty strings.
	 */
	public void setYis(String yi) {
		if(yi==null || "".equals(yi)){
			yis = new String[0];
		}else{
			yis = yi.split("&");
		}
	}
	public String[] getJis() {
		return jis;
	}
	public void setJis(String ji) {
		if(ji==null || "".equals(ji)){
			jis = new String[0];
		}else{
			jis = ji.split("&");
		}
	}
	
	
}
