/*
 * Reads lookup tables and maps their rows into the app's plain objects. It covers stage names by
 * cycle index, the mood, nutrition and beauty stages, and the nutrient and acupoint entries named
 * by those stages. Each method runs one or two queries on the writable database of the shared
 * DBHelper, copies the wanted columns of the first or every matching row, and closes its cursor
 * before returning. A lookup miss is not signalled: callers get an empty map, an empty list or an
 * object with unset fields, never null. The index-to-level conversions come from CycleUtil.
 */
package com.zenverio.cycle.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenverio.cycle.db.DBHelper;
import com.zenverio.cycle.pojo.Beauty;
import com.zenverio.cycle.pojo.BeautyElement;
import com.zenverio.cycle.pojo.Element;
import com.zenverio.cycle.pojo.Health;
import com.zenverio.cycle.pojo.HealthElement;
import com.zenverio.cycle.pojo.Life;
import com.zenverio.cycle.util.CycleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonDao {

	/**
	 * Opened once in the constructor and used by every method; after close() this DAO cannot query
	 * again.
	 */
	private SQLiteDatabase db;

	public CommonDao(Context context) {
		// Every DAO in this package gets its database through this same shared helper instance.
		DBHelper dbHelper = DBHelper.getDbHelper(context);
		this.db = dbHelper.getWritableDatabase();
	}

	public void close() {
		db.close();
	}
	
    /**
     * 根据周期指数，获取心情、健康、肌肤的阶段名称
     * @param index 周期指数
     * @return 等级名称Map(心情、健康、肌肤)
     */
    public Map<String,String>  getLevel(int index) {
        // Keys are life_level, health_level and beauty_level, filled from the MoodLevel,
        // HealthLevel and SkinLevel columns; with no sys_zhuangtai row for the index the map is
        // returned empty.
        Map<String,String> stageLevel = new HashMap<String,String>();
        // The index is bound as text, e.g. 12 becomes "12", and only the first matching row is
        // read.
        Cursor c = db.query("sys_zhuangtai", null, "Cycle=?",new String[] {index + ""}, null, null, null);
        if(c.moveToFirst() && c.getCount() > 0) {  // 有数据
            stageLevel.put("life_level", c.getString(c.getColumnIndex("MoodLevel")));
            stageLevel.put("health_level", c.getString(c.getColumnIndex("HealthLevel")));
            stageLevel.put("beauty_level", c.getString(c.getColumnIndex("SkinLevel")));
        }
        
        c.close();
        return stageLevel;
    }

	/**
	 * Fills one Life from two tables: the name and explanation come from sys_life by the raw cycle
	 * index, the Yi and Ji texts from sys_yiji by the level CycleUtil derives from that index.
	 * Either half stays unset when its table has no match.
	 */
	public Life getLifeStage(int index) {

		Life life = new Life();

		// 根据周期，查询心情阶段
		Cursor c = db.query("sys_life", null, "Cycle=?", new String[] { index
				+ "" }, null, null, null);

		if (c.moveToFirst() && c.getCount() > 0) {
			life.setLifeName(c.getString(c.getColumnIndex("LifeLevel")));
			life.setLifeExplain(c.getString(c.getColumnIndex("LifeExplain")));
		}
		c.close();

		int level = CycleUtil.index2YiJiLevel(index);

		// 根据等级，查询宜忌
		Cursor c1 = db.query("sys_yiji", null, "Level=?",
				new String[] { level + "" }, null, null, null);

		if (c1.moveToFirst() && c1.getCount() > 0) {
			life.setYis(c1.getString(c1.getColumnIndex("Yi")));
			life.setJis(c1.getString(c1.getColumnIndex("Ji")));
		}
		c1.close();

		return life;
	}

	// =============================================================================================//
	// 根据索引，查询对应的营养等级
	public Health getHealthStage(int index) {
		// sys_nutrition is keyed by a level rather than by the cycle index, so the index is
		// converted first; if no row has that level, the returned Health has no fields set.
		int level = CycleUtil.index2HealthLevel(index);
		Health health = new Health();
		Cursor c = db.query("sys_nutrition", null, "Level=?", new String[] { level + "" }, null, null, null);

		if (c.moveToFirst() && c.getCount() > 0) {
			health.setName(c.getString(c.getColumnIndex("NutritionLevel")));
			health.setExplain(c.getString(c.getColumnIndex("NutritionExplain")));
			health.setGetNutrition(c.getString(c.getColumnIndex("GetNutrition")));
			health.setEffect(c.getString(c.getColumnIndex("NutritionEffect")));
		}
		c.close();

		return health;
	}

	// =============================================================================================//
	// 根据索引，查询对应的美丽等级
	public Beauty getBeautyStage(int index) {
		// Same pattern as getHealthStage, with CycleUtil.index2BeautyLevel and the sys_beauty
		// table.
		int level = CycleUtil.index2BeautyLevel(index);
		Beauty beauty = new Beauty();
		Cursor c = db.query("sys_beauty", null, "Level=?", new String[] { level + "" }, null, null, null);

		if (c.moveToFirst() && c.getCount() > 0) {
			beauty.setName(c.getString(c.getColumnIndex("BeautyLevel")));
			beauty.setProblem(c.getString(c.getColumnIndex("BeautyProblem")));
			beauty.setPoints(c.getString(c.getColumnIndex("BeautyPoints")));
			beauty.setEffect(c.getString(c.getColumnIndex("BeautyEffect")));
		}
		c.close();

		return beauty;
	}

	/**
	 * 根据美丽穴位名称，查询对应穴位信息
	 * 
	 * @param es
	 *            美丽穴位名称集合
	 * @return List<Element> 穴位信息集合
	 */
	public List<Element> getBeautyElements(String[] es) {

		List<Element> elements = new ArrayList<Element>();
		// Builds one placeholder per name so each name is bound rather than pasted into the SQL;
		// for three names wenhao becomes "?,?,?" and the query reads in (?,?,?).
		String wenhao = "";
		for (int i = 0; i < es.length; i++) {
			if (i == 0) {
				wenhao = wenhao + "?";
			} else {
				wenhao = wenhao + ",?";
			}
		}

			Cursor c = db.rawQuery(
					"select * from sys_beauty_content where BeautyPoints in (#)"
							.replaceAll("#", wenhao), es);
			// Every matching row becomes an Element in the order SQLite returns them, which is not
			// tied to the order of es; a name with no row adds nothing.
			while (c.moveToNext()) {
				Element e = new Element();
				e.setName(c
						.getString(c.getColumnIndex("BeautyPoints")));
				e.setImgPath(c.getString(c.getColumnIndex("BeautyImage")));
				e.setEffect(c.getString(c.getColumnIndex("BeautyEffect")));
				elements.add(e);
			}
			c.close();
		

		return elements;
	}
	/**
	 * 根据营养素名称，获取对应的营养素集合
	 * 
	 * @param es
	 *            营养素名称
	 */
	public List<Element> getHealthElements(String[] es) {
		List<Element> elements = new ArrayList<Element>();
		// Same placeholder building as getBeautyElements, matched against the Nutritions column of
		// sys_nutrition_content.
		String wenhao = "";
		for (int i = 0; i < es.length; i++) {
			if (i == 0) {
				wenhao = wenhao + "?";
			} else {
				wenhao = wenhao + ",?";
			}
		}
			Cursor c = db.rawQuery(
					"select * from sys_nutrition_content where Nutritions in (#)"
							.replaceAll("#", wenhao), es);
			while (c.moveToNext()) {
				Element e = new Element();
				e.setName(c.getString(c.getColumnIndex("Nutritions")));
				e.setImgPath(c.getString(c.getColumnIndex("NutritionImage")));
				e.setEffect(c.getString(c.getColumnIndex("NutritionEffect")));
				elements.add(e);
			}
			c.close();
		return elements;
	}
    
	/**
	 * 根据营养素名称，获取营养素对象
	 * @param nutrition  营养素名称
	 */
	public HealthElement getNutrientElement(String nutrition) {
		// Reads the detail columns of the first sys_nutrition_content row whose Nutritions equals
		// the name; an unknown name gives a HealthElement with no fields set.
		HealthElement nElement = new HealthElement();
		Cursor c = db.query("sys_nutrition_content", null, "Nutritions=?",new String[] { nutrition }, null, null, null);

		if (c.moveToFirst() && c.getCount() > 0) {
			nElement.setFood(c.getString(c.getColumnIndex("Food")));
			nElement.setNutritionExplain1(c.getString(c.getColumnIndex("NutritionExplain1")));
			nElement.setNutritionExplain2(c.getString(c.getColumnIndex("NutritionExplain2")));
			nElement.setNutritionExplain3(c.getString(c.getColumnIndex("NutritionExplain3")));
		}
		c.close();
		return nElement;
	}

	/**
	 * 根据美丽穴位名称，获取穴位对象
	 * @param beautyPoint 穴位名称
	 */
	public BeautyElement getBeautyElement(String beautyPoint) {
		// Reads the three explanation columns of the first sys_beauty_content row whose
		// BeautyPoints equals the name; an unknown name gives an empty BeautyElement.
		BeautyElement bElement = new BeautyElement();
		Cursor c = db.query("sys_beauty_content", null, "BeautyPoints=?",new String[] { beautyPoint }, null, null, null);

		if (c.moveToFirst() && c.getCount() > 0) {
			bElement.setBeautyExplain1(c.getString(c.getColumnIndex("BeautyExplain1")));
			bElement.setBeautyExplain2(c.getString(c.getColumnIndex("BeautyExplain2")));
			bElement.setBeautyExplain3(c.getString(c.getColumnIndex("BeautyExplain3")));
		}
		c.close();
		return bElement;
	}
}
