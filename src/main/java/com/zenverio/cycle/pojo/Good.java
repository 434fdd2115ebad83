/*
 * Holds one product record as strings and links it to a remote goods service and to a local row.
 * getNewUpdateTime and getNewGoods both fetch text through WebUtil and read its data.list array.
 * The first looks for the entry whose jiekou equals WebUtil.GOODS_UPDATE_INTER, and the second
 * maps each entry to a Good with Gson, matching JSON keys to field names. toContentValues turns
 * the fields into a column map keyed by those same field names, leaving id out.
 */
package com.zenverio.cycle.pojo;

import android.content.ContentValues;

import com.zenverio.cycle.util.WebUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Good {
	private String id;//ID
	private String shangpin;//商品名
	private String shangpinID;//商品ID
	private String pinpai;//品牌
	private String jiage;//价格
	private String dianpu;//店铺
	private String xiaoliang;//销量
	private String chandi;//产地
	private String yingyangsu;//营养素,营养元素
	private String renqun;//人群
	private String yongliang;//用量
	private String yongjin;//佣金
	private String huaxiao;//花销
	private String zongliang;//总量
	private String tupian;//图片
	private String tuiguang;//推广
	private String createDateTime;//创建时间
	
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getYingyangsu() {
		return yingyangsu;
	}
	public void setYingyangsu(String yingyangsu) {
		this.yingyangsu = yingyangsu;
	}
	public String getShangpin() {
		return shangpin;
	}
	public void setShangpin(String shangpin) {
		this.shangpin = shangpin;
	}
	public String getShangpinID() {
		return shangpinID;
	}
	public void setShangpinID(String shangpinID) {
		this.shangpinID = shangpinID;
	}
	public String getRenqun() {
		return renqun;
	}
	public void setRenqun(String renqun) {
		this.renqun = renqun;
	}
	public String getDianpu() {
		return dianpu;
	}
	public void setDianpu(String dianpu) {
		this.dianpu = dianpu;
	}
	public String getChandi() {
		return chandi;
	}
	public void setChandi(String chandi) {
		this.chandi = chandi;
	}
	public String getPinpai() {
		return pinpai;
	}
	public void setPinpai(String pinpai) {
		this.pinpai = pinpai;
	}
	public String getJiage() {
		return jiage;
	}
	public void setJiage(String jiage) {
		this.jiage = jiage;
	}
	public String getXiaoliang() {
		return xiaoliang;
	}
	public void setXiaoliang(String xiaoliang) {
		this.xiaoliang = xiaoliang;
	}
	public String getYongliang() {
		return yongliang;
	}
	public void setYongliang(String yongliang) {
		this.yongliang = yongliang;
	}
	public String getZongliang() {
		return zongliang;
	}
	public void setZongliang(String zongliang) {
		this.zongliang = zongliang;
	}
	public String getHuaxiao() {
		return huaxiao;
	}
	public void setHuaxiao(String huaxiao) {
		this.huaxiao = huaxiao;
	}
	public String getYongjin() {
		return yongjin;
	}
	public void setYongjin(String yongjin) {
		this.yongjin = yongjin;
	}
	public String getTupian() {
		return tupian;
	}
	public void setTupian(String tupian) {
		this.tupian = tupian;
	}
	public String getTuiguang() {
		return tuiguang;
	}
	public void setTuiguang(String tuiguang) {
		this.tuiguang = tuiguang;
	}
	
	public String getCreateDateTime() {
		return this.createDateTime;
	}
	public void setCreateDateTime(String createDateTime) {
		this.createDateTime = createDateTime;
	}
	
	// 返回商品接口的新更新时间，与当前时间相同或未找到时返回空串
	public String getNewUpdateTime(String currentTime) {
		// Starts empty, so a parse failure, a missing entry and an unchanged time all give the
		// same empty result.
		String newUpdateTime = "";
		String result = WebUtil.getGoodsUpdate();
		try {
			JSONObject j = new JSONObject(result);
			// A missing data object or list array throws JSONException, which the catch turns into
			// the empty result.
			JSONArray jsons = j.getJSONObject("data").getJSONArray("list");
			for(int i=0; i < jsons.length(); i++) {
				JSONObject json = jsons.optJSONObject(i);
				if(WebUtil.GOODS_UPDATE_INTER.equals(json.getString("jiekou"))){
					String updateTime = json.getString("updateDate");
					// Only a differing time is returned, but a match still ends the loop, so only
					// the first matching entry is ever compared.
					if(!updateTime.equals(currentTime)) {
						newUpdateTime = updateTime;
					}
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return newUpdateTime;
	}
	
	/**
	 * Builds one Good per element of data.list, in response order; an empty list array gives an
	 * empty, non-null list.
	 */
	public List<Good> getNewGoods() {
		List<Good> goods = new ArrayList<Good>();
		String result = WebUtil.getGoods();
		// An empty response or a parse failure returns null, not an empty or partial list.
		if("".equals(result)) {
			goods = null;
		} else {			
			try {
				JSONObject j = new JSONObject(result);
				JSONArray jsons = j.getJSONObject("data").getJSONArray("list");
				Gson gson = new Gson();
				for(int i=0; i<jsons.length(); i++) {
					JSONObject json = jsons.optJSONObject(i);
					// Gson fills fields whose names match JSON keys; keys with no matching field
					// are ignored, and fields absent from the JSON stay null.
					Good good = gson.fromJson(json.toString(), Good.class);
					goods.add(good);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				goods = null;
			}
		}
		return goods;
	}
	
	
	/**
	 * Column names are the field names; id is not put, so this map never sets an id column.
	 */
	public ContentValues toContentValues(){
		ContentValues c = new ContentValues();
		
		c.put("yingyangsu", yingyangsu);
		c.put("shangpin", shangpin);
		c.put("shangpinID", shangpinID);
		c.put("renqun", renqun);
		c.put("dianpu", dianpu);
		c.put("chandi", chandi);
		c.put("pinpai", pinpai);
		c.put("jiage", jiage);
		c.put("xiaoliang", xiaoliang);
		c.put("yongliang", yongliang);
		c.put("zongliang", zongliang);
		c.put("huaxiao", huaxiao);
		c.put("yongjin", yongjin);
		c.put("tupian", tupian);
		c.put("tuiguang", tuiguang);
		c.put("createDateTime", createDateTime);
		
		return c;
	}
	
	
}
