/*
 * Extends Element with three beauty-archive display strings, each kept and returned unchanged;
 * unlike the nutrition counterpart they have no initial value, so an unset one reads as null.
 */
package com.zenverio.cycle.pojo;

/**
 * 美丽数据实体
 */
public class BeautyElement extends Element{
	private static final long serialVersionUID = 2330454924008085737L;
	//美容档案显示
	private String beautyExplain1;
	
	private String beautyExplain2;
	
	private String beautyExplain3;

	public String getBeautyExplain1() {
		return beautyExplain1;
	}

	public void setBeautyExplain1(String beautyExplain1) {
		this.beautyExplain1 = beautyExplain1;
	}

	public String getBeautyExplain2() {
		return beautyExplain2;
	}

	public void setBeautyExplain2(String beautyExplain2) {
		this.beautyExplain2 = beautyExplain2;
	}

	public String getBeautyExplain3() {
		return beautyExplain3;
	}

	public void setBeautyExplain3(String beautyExplain3) {
		this.beautyExplain3 = beautyExplain3;
	}
	
	
}
