/*
 * Carries one notice record: id, display flag, notice text, a temporary notice, level and display
 * date. toContentValues writes only the display flag and date, under the column names ShowYet and
 * ShowDate, so an update built from it changes no other column.
 */
package com.zenverio.cycle.pojo;

import android.content.ContentValues;

/**
 * 提示和建议
 */
public class NoticeSuggest {
	private int id;//id
 	private int showYet;
	private String notice = null;//提示
	private String tempNotice = null;//临时提示
	private int level;//级别
	private String showDate = null;
 
	public NoticeSuggest() {
		super();
 	}
	
	/**
	 * Leaves id, showYet and level at 0 and showDate null.
	 */
	public NoticeSuggest(String notice, String tempNotice) {
		super();
 		this.notice = notice;
		this.tempNotice = tempNotice;
	}
	
	public ContentValues toContentValues(){
		ContentValues c = new ContentValues();
		c.put("ShowYet", showYet);
		c.put("ShowDate", showDate);
		return c;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public int getShowYet() {
		return showYet;
	}
	public void setShowYet(int showYet) {
		this.showYet = showYet;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public String getTempNotice() {
		return tempNotice;
	}
	public void setTempNotice(String tempNotice) {
		this.tempNotice = tempNotice;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String getShowDate() {
		return showDate;
	}
	public void setShowDate(String showDate) {
		this.showDate = showDate;
	}
	
}
