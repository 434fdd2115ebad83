package com.zenverio.cycle.util;

import android.content.Context;

import com.zenverio.cycle.Constant;
import com.zenverio.cycle.pojo.History;
import com.zenverio.cycle.pojo.User;

import java.util.Calendar;
import java.util.List;

/**
 * 经期工具类
 * 
 */
public class CycleUtil {
	/**
	 * This is the fixed end of the first stage: indexes 1..7 map to level 1 in every mapping here
	 * except beauty.
	 */
	public static final int MAX_LENGTH = 7;
	static final String tag = "CycleUtil";

	/**
	 * 身体状态
	 * 1红动 2平稳 3阴柔
	 * 
	 * @param index
	 * @return
	 */
	public static int index2Phy(int index) {
		int level;
		// 1..7 gives 1; 8..16 and 27..35 give 2; 17..26 and anything above 35 give 3. Zero or
		// negative gives 1.
		if (index <= MAX_LENGTH)
			level = 1;
		else if ((index >= (MAX_LENGTH+1) && index <= (MAX_LENGTH+9))
				|| (index >= (MAX_LENGTH+20) && index <= (MAX_LENGTH+28)))
			level = 2;
		else
			level = 3;
		return level;
	}
	
	/**
	 * 宜忌建议程度
	 * 1最宜 2宜 3次宜 4忌
	 * @param index
	 * @return
	 */
	public static int index2SuggestLevel(int index) {
		// 1..7 gives 1, 8..21 gives 2, 22..27 gives 3, and 28 and up gives 4. Index 28 is 3 in the
		// YiJi and health mappings.
		int level;
		if (index <= MAX_LENGTH)
			level = 1;
		else if (index <= (MAX_LENGTH+14))
			level = 2;
		else if (index <= 27)
			level = 3;
		else
			level = 4;
		return level;
	}
	
	/**
	 * 生理状态
	 * 1兴奋 2平静 3淡漠
	 * @param index
	 * @return
	 */
	public static int index2LifeLevel(int index) {
		// 1..7 gives 1, 8..30 gives 2, and 31 and up gives 3.
		int level;
		if (index <= MAX_LENGTH)
			level = 1;
		else if (index <= (MAX_LENGTH+23))
			level = 2;
		else
			level = 3;
		return level;
	}
	
	/**
	 * 宜忌状态
	 * 1最宜 2宜 3次宜 4忌
	 * @param index
	 * @return
	 */
	public static int index2YiJiLevel(int index) {
		int level;
		if (index <= MAX_LENGTH)
			level = 1;
		else if (index <= (MAX_LENGTH+14))
			level = 2;
		else if (index <= 28)
			level = 3;
		else
			level = 4;
		return level;
	}
	
	/**
	 * 健康状态
	 * 1最宜 2宜 3次宜 4忌
	 * @param index
	 * @return
	 */
	
	public static int index2HealthLevel(int index) {
		int level;
		if (index <= MAX_LENGTH)
			level = 1;
		else if (index <= (MAX_LENGTH+14))
			level = 2;
		else if (index <= 28)
			level = 3;
		else
			level = 4;
		return level;
	}
	
	/**
	 * 美容状态
	 * 1最宜 2宜 3次宜 4忌
	 * @param index
	 * @return
	 */
	public static int index2BeautyLevel(int index) {
		int level;
		// The first stage ends at 5 here, so 6..21 gives 2.
		if (index <= 5)
			level = 1;
		else if (index <= (MAX_LENGTH+14))
			level = 2;
		else if (index <= 28)
			level = 3;
		else
			level = 4;
		return level;
	}

	/**
	 * 某天的生理状态
	 * 
	 * @param context
	 * @param year
	 * @param month 月份,从0开始
	 * @param date
	 * @param hs 历史经期记录
	 * @return 状态值
	 */
	public static int getShengLi(Context context, int year, int month, int date,
			List<History> hs) {
		User u = new User(context);
		long lastTime = u.beginDate;

		Calendar c = Calendar.getInstance();
		DateUtil.clearCalendar(c);
		c.set(Calendar.YEAR, year);
		// Calendar的月份为0~11
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, date);
		long theDay = c.getTimeInMillis();
		// The index is only used for days on or after the last start; earlier days go by history.
		int numOfDay = getNumOfDayInCycle(theDay, lastTime, u.cycle);
		int index = getIndexInCycle(numOfDay, u.length,u.cycle);
		int slzt = Constant.S_ANQUAN;
		//20红粉,10粉,30蓝

		if (theDay < lastTime) { // 在最后一次经期开始时间之前
			boolean flag = false;
			for (History history : hs) {
				if (DateUtil.millis2String(theDay).equals(
						DateUtil.millis2String(history.getMenses_Date()))) {
					flag = true;
					break;
				}
			}
			if (flag) { // 如果在历史记录中存在,则为血色
				slzt = Constant.S_SHENGLI;
			} else {  //否则为浅灰色
				slzt = Constant.S_OLD;
			}
		} else if(index==(MAX_LENGTH+15))
			slzt = Constant.S_PAILUANRI;
		else {
			int level = index2Phy(index);
			switch (level) {
				case 1:
					slzt = Constant.S_SHENGLI;
					break;
				case 2:
					slzt = Constant.S_ANQUAN;
					break;
				case 3:
					slzt = Constant.S_PAILUAN;
					break;
				default:
					break;
			}
		}
		return slzt;
	}
	
	public static int getNumOfDayInCycle(long theDay,long lastTime,int cycle)
	{
		int numOfDay = 0;
		// The result is a 1-based day in the cycle; cycle must be non-zero. Example: cycle 28 and
		// 30 days after the start gives 30 % 28 + 1 = 3; 1 day before it gives 28, 28 days before 1.
		if (theDay >= lastTime)
			numOfDay = (int) (((theDay - lastTime) / DateUtil.ONE_DAY
					% cycle + 1));
		else{	
			numOfDay = (int) ((cycle - (lastTime - theDay)/ DateUtil.ONE_DAY % cycle) % cycle + 1);
		}
		return numOfDay;
	}
	
	/**
	 * 准确找到theDay在周期中所属的天index
	 * @param numOfDay
	 * @param length
	 * @param cycle
	 * @return theDay在周期中所属的天index
	 */
	public static int getIndexInCycle(int numOfDay,int length,int cycle){
		int index = 0;
		// Period days keep their number. Later days are shifted so the last cycle day lands on 35.
		// Example: cycle 30, length 5: day 6 becomes 11 and day 30 becomes 35.
		if (numOfDay <= length)
			index = numOfDay;
		else
			index = 35 - cycle + numOfDay;
		return index;
	}
}
