/*
 * Mutable bean with the basic information of a nutrient or beauty point; being Serializable, a
 * whole instance can travel in an Intent extra or Bundle.
 */
package com.zenverio.cycle.pojo;

import java.io.Serializable;

/**
 * 营养素或美丽要点的基本信息
 */
public class Element implements Serializable {
	/**
	 * A fixed UID keeps serialized instances compatible while the field set stays the same.
	 */
	private static final long serialVersionUID = 1L;
	private String name;// 名称
	private String imgPath;// assets/elements 下的图片名
	private String effect;// 功效

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}
}
