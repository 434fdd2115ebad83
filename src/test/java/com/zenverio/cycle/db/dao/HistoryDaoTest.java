/*
 * Checks, with the default zone set so local time is mid-afternoon, that a record added for the
 * first day of the current month is returned by getMonthRecord and that getOnlyToday lands on hour
 * 0; the original zone is restored after each test.
 */
package com.zenverio.cycle.db.dao;

import static org.junit.Assert.assertEquals;

import com.zenverio.cycle.Robo;
import com.zenverio.cycle.util.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HistoryDaoTest {

	private TimeZone zone;

	@Before
	public void setUp() throws Exception {
		Robo.resetDb();
		// Saved so tearDown can restore it for later tests in the same JVM.
		zone = TimeZone.getDefault();
		// 选一个此刻为下午 3 点左右的时区
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Offset that puts local time near 15:00: at 10 UTC it is 5; at 20 UTC it is 19, which the
		// next line turns into -5.
		int offset = (15 - utcHour + 24) % 24;
		// Offsets above 14 become negative, keeping the range at -9 to +14 hours.
		TimeZone.setDefault(new SimpleTimeZone((offset > 14 ? offset - 24 : offset) * 3600000, "afternoon"));
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void inTheAfternoonTheMonthStillHoldsARecordOnItsFirstDay() {
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		int month = now.get(Calendar.MONTH);
		HistoryDao dao = new HistoryDao(Robo.context());
		// Calendar months are zero-based, hence month + 1, e.g. MONTH 5 gives year + "-6-1".
		dao.addRecord(DateUtil.string2Millis(year + "-" + (month + 1) + "-1"));

		assertEquals(1, dao.getMonthRecord(year, month).size());
		// getOnlyToday must be at midnight even though local time is afternoon.
		assertEquals(0, DateUtil.getOnlyToday().get(Calendar.HOUR_OF_DAY));
	}
}
