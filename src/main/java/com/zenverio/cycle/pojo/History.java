/*
 * Pairs an int id with a period start date kept as a long, through plain accessors.
 */
package com.zenverio.cycle.pojo;

public class History {

	private long Menses_Date;
	private int id;
	public void setMenses_Date(long menses_Date) {
		Menses_Date = menses_Date;
	}
	public long getMenses_Date() {
		return Menses_Date;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
}
