/*
 * Builds today's snapshot for display when constructed. The constructor reads the user's cycle
 * index once, then fills the stage, the three levels and the life, nutrition and beauty texts in
 * that order. Each step opens its own CommonDao and closes it after one query. All steps share one
 * try, so an exception leaves the failing step and every later field at its default, null or 0.
 */
package com.zenverio.cycle.pojo;

import android.content.Context;

import com.zenverio.cycle.Constant;
import com.zenverio.cycle.R;
import com.zenverio.cycle.db.dao.CommonDao;
import com.zenverio.cycle.util.CycleUtil;
import com.zenverio.cycle.util.DateUtil;

import java.util.Map;

public class TodayInfo {
	// 今天日期
	public String todayDate;
	// 生理期 安全期 排卵期
	public String stageName;
	public int stageIndex;// 由 CycleUtil 的 index2Phy 方法得出
	// 身心营
	public int lifeLevel;
	public int healthLevel;
	public int beautyLevel;
	public String lifeName;// 命名
	public String[] lifeYiJis;// 宜忌交替排列：宜、忌、宜、忌...
	public String healthName;// 名称
	public String healthAdditional;// 补充，补充xx和xx...
	public String beautyName;// 名称
	public String beautyPoints;// 注意，注意xx和xx...

	// 构造方法，传入context，调用获取今日信息并设置各个成员字段
	public TodayInfo(Context context) {
		// Must come before the set calls, which all build DAOs and read resources from this field.
		this.context = context;
		todayDate = DateUtil.getCnDate2();
		User user = new User(context);
		// 计算当前
		int index = user.getCycleIndex();
		try {
			setPhy(index);
			set3Factor(index);
			setLife(index);
			setHealth(index);
			setBeauty(index);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Context context;

	void setPhy(int index) {
		// Only results 1 to 3 set the stage; anything else leaves stageIndex 0 and stageName null.
		int level = CycleUtil.index2Phy(index);// 20生理期
												// 10安全期
												// 30排卵期
		switch (level) {
		case 1:
			stageIndex = Constant.S_SHENGLI;
			stageName = "生理期";
			break;
		case 2:
			stageIndex = Constant.S_ANQUAN;
			stageName = "安全期";
			break;
		case 3:
			stageIndex = Constant.S_PAILUAN;
			stageName = "排卵期";
			break;
		default:
			break;
		}
	}

	void set3Factor(int index) {
		CommonDao cDao = new CommonDao(context);
		Map<String, String> levelMap = cDao.getLevel(index);
		cDao.close();
		// Integer.valueOf throws on a missing or non-numeric value, which the constructor's catch
		// absorbs.
		lifeLevel = Integer.valueOf(levelMap.get("life_level"));
		healthLevel = Integer.valueOf(levelMap.get("health_level"));
		beautyLevel = Integer.valueOf(levelMap.get("beauty_level"));
	}

	// 生活
	void setLife(int index) {
		CommonDao cDao = new CommonDao(context);
		Life life = cDao.getLifeStage(index);
		cDao.close();
		lifeName = life.getLifeName();
		String[] yis = life.getYis();
		String[] jis = life.getJis();
		String[] yijis = new String[yis.length + jis.length];
		int i = 0;
		// Interleaves the two arrays until both run out, so yi [a,b,c] and ji [x] give [a,x,b,c].
		for (int j = 0; j < yis.length || j < jis.length; j++) {
			if (j < yis.length) {
				yijis[i] = yis[j];
				i++;
			}
			if (j < jis.length) {
				yijis[i] = jis[j];
				i++;
			}
		}
		lifeYiJis = yijis;
	}

	// 营养
	void setHealth(int index) {
		CommonDao cDao = new CommonDao(context);
		Health health = cDao.getHealthStage(index);
		cDao.close();
		healthName = health.getName();
		String healthSuggest = context
				.getResources().getString(
						R.string.home_health_suggest);
		// 补充：补充xx，yy...
		healthAdditional = healthSuggest + "："
				+ "补充"
				+ health.getGetNutrition().replaceAll("&", "，");
	}

	// 美丽
	void setBeauty(int index) {
		CommonDao cDao = new CommonDao(context);
		Beauty beauty = cDao.getBeautyStage(index);
		cDao.close();
		beautyName = beauty.getName();
		String beautySuggest = context
				.getResources().getString(
						R.string.home_beauty_suggest);
		// 注意：注意xx，yy...
		beautyPoints = beautySuggest + "："
				+ "注意"
				+ beauty.getPoints().replaceAll("&", "，");
	}

}
