/*
 * Mutable bean for one beauty stage, filled through setters; any field whose setter was never
 * called stays null, and getters return exactly what was stored.
 */
package com.zenverio.cycle.pojo;

/**
 * 美丽阶段
 */
public class Beauty {
	private String name;// 阶段名称
	private String problem;// 肌肤问题
	private String points;// 注意要点,以&分隔
	private String effect;// 功效

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProblem() {
		return problem;
	}

	public void setProblem(String problem) {
		this.problem = problem;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}
}
