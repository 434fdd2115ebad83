/*
 * Tests how CycleUtil classifies days for a user on day 11 of a 28-day cycle with 5-day periods
 * and one recorded past period. Day offsets are turned into calendar dates before each call.
 */
package com.zenverio.cycle.util;

import static org.junit.Assert.assertEquals;

import com.zenverio.cycle.Robo;
import com.zenverio.cycle.pojo.History;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CycleUtilTest {

	/**
	 * Midnight ten days ago, which is day 1 of the current cycle. day(n) counts from it, so day(0)
	 * is the day before and day(-27) equals the recorded start 28 days earlier.
	 */
	private long begin;
	private List<History> history = new ArrayList<History>();

	@Before
	public void setUp() throws Exception {
		Robo.resetDb();
		// 第 11 天，周期 28、经期 5；上一次生理期在 28 天前开始
		Robo.setUser(10, 28, 5);
		begin = DateUtil.getOnlyToday().getTimeInMillis() - 10 * DateUtil.ONE_DAY;
		History last = new History();
		last.setMenses_Date(begin - 28 * DateUtil.ONE_DAY);
		history.add(last);
	}

	private int stateOf(long dayMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dayMillis);
		// Calendar.MONTH is zero-based and is passed on unchanged.
		return CycleUtil.getShengLi(Robo.context(), c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH), history);
	}

	private long day(int numOfDay) {
		return begin + (numOfDay - 1) * DateUtil.ONE_DAY;
	}

	@Test
	public void daysAreColouredByPhaseAndPastDaysByHistory() {
		assertEquals(20, stateOf(day(1)));
		assertEquals(20, stateOf(day(5)));
		assertEquals(10, stateOf(day(6)));
		assertEquals(30, stateOf(day(10)));
		assertEquals(40, stateOf(day(15)));
		assertEquals(30, stateOf(day(19)));
		assertEquals(10, stateOf(day(20)));
		// 下一个周期又从生理期开始
		assertEquals(20, stateOf(day(29)));
		// 过去的日子：有记录的是生理期，其余为灰
		assertEquals(20, stateOf(day(-27)));
		assertEquals(90, stateOf(day(-26)));
	}

	@Test
	public void daysBeforeTheStartCountBackFromTheCycleEnd() {
		// These are begin minus 1 day and minus 28 days: the first lands on the last day of the
		// previous 28-day cycle, the second on its first day.
		assertEquals(28, CycleUtil.getNumOfDayInCycle(day(0), begin, 28));
		assertEquals(1, CycleUtil.getNumOfDayInCycle(day(-27), begin, 28));
	}
}
