/*
 * Plain JUnit checks of User's cycle index and days to the next period for a 28-day cycle with 5
 * period days, with the period start placed numOfDay - 1 days before today.
 */
package com.zenverio.cycle.pojo;

import static org.junit.Assert.assertEquals;

import com.zenverio.cycle.util.DateUtil;

import org.junit.Test;

public class UserTest {

	private User userOnDay(int numOfDay) {
		User u = new User();
		// numOfDay 1 makes today the first period day.
		u.beginDate = DateUtil.getOnlyToday().getTimeInMillis() - (numOfDay - 1) * DateUtil.ONE_DAY;
		u.cycle = 28;
		u.length = 5;
		return u;
	}

	@Test
	public void lastDayOfEveryCycleIsIndex35AndOneDayToGo() {
		for (int day : new int[] { 28, 56 }) {
			// Days 28 and 56 are each a cycle's last day: index 35 and one day left.
			assertEquals(35, userOnDay(day).getCycleIndex());
			assertEquals(1, userOnDay(day).nextDayNum());
		}
		// Day 57 starts the third cycle: index 1 and 28 days to go.
		assertEquals(1, userOnDay(57).getCycleIndex());
		assertEquals(28, userOnDay(57).nextDayNum());
	}

	@Test
	public void indexIsPeriodDayThenShiftedTo35() {
		assertEquals(5, userOnDay(5).getCycleIndex());
		// Day 6, the first after the 5 period days, jumps to 13; a User with no data gives -1.
		assertEquals(13, userOnDay(6).getCycleIndex());
		assertEquals(-1, new User().getCycleIndex());
	}
}
