/*
 * Mutable bean for one nutrition stage; the field named getNutrition gets accessors called
 * getGetNutrition and setGetNutrition under bean naming, so renaming the field means renaming
 * both.
 */
package com.zenverio.cycle.pojo;

/**
 * 营养阶段
 */
public class Health {
	private String name;// 阶段名称
	private String explain;// 阶段说明
	private String getNutrition;// 需补充的营养素,以&分隔
	private String effect;// 功效

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getGetNutrition() {
		return getNutrition;
	}

	public void setGetNutrition(String getNutrition) {
		this.getNutrition = getNutrition;
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}
}
