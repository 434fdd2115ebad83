/*
 * Extends Element with the day's seasonal food and three nutrition-archive display strings. All
 * four start as empty strings, so getters return "" rather than null until set, while setters
 * store whatever is passed, including null.
 */
package com.zenverio.cycle.pojo;

/**
 * 营养数据实体
 */
public class HealthElement extends Element{
	
	private static final long serialVersionUID = -3648901094240233251L;
	//当日时令食物
	private String food = "";
 
	//营养档案显示
	private String nutritionExplain1 = "";
	
	private String nutritionExplain2 = "";
	
	private String nutritionExplain3 = "";
 

	public String getFood() {
		return food;
	}

	public void setFood(String food) {
		this.food = food;
	}

	public String getNutritionExplain1() {
		return nutritionExplain1;
	}

	public void setNutritionExplain1(String nutritionExplain1) {
		this.nutritionExplain1 = nutritionExplain1;
	}

	public String getNutritionExplain2() {
		return nutritionExplain2;
	}

	public void setNutritionExplain2(String nutritionExplain2) {
		this.nutritionExplain2 = nutritionExplain2;
	}

	public String getNutritionExplain3() {
		return nutritionExplain3;
	}

	public void setNutritionExplain3(String nutritionExplain3) {
		this.nutritionExplain3 = nutritionExplain3;
	}

}
