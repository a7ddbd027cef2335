/*
 * Turns one JSON record into a bean through the static fromJson factory, copying each key into the
 * field of the same name with no derived values.
 */
package com.example.examda.module.newQuesBank.entitys;

import org.json.JSONObject;

public class DailyRecordEntity {

	private String id;
	private String addTime;
	/**
	 * Holds NaN, not 0, when "avgCorrect" is absent or not numeric, because optDouble defaults to
	 * NaN; formatting or comparing it needs a Double.isNaN check.
	 */
	private double avgCorrect;
	private String classCname;
	private int count;
	private int doneCount;
	private String downkid;
	private boolean isUserDaily;
	private String kid;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getClassCname() {
		return classCname;
	}
	public void setClassCname(String classCname) {
		this.classCname = classCname;
	}
	public String getKid() {
		return kid;
	}
	public void setKid(String kid) {
		this.kid = kid;
	}
	public void setDownkid(String downkid) {
		this.downkid = downkid;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public double getAvgCorrect() {
		return avgCorrect;
	}
	public void setAvgCorrect(double avgCorrect) {
		this.avgCorrect = avgCorrect;
	}
	public int getDoneCount() {
		return doneCount;
	}
	public void setDoneCount(int doneCount) {
		this.doneCount = doneCount;
	}
	public void setUserDaily(boolean isUserDaily) {
		this.isUserDaily = isUserDaily;
	}
	public static DailyRecordEntity fromJson(JSONObject json) {
		DailyRecordEntity data = new DailyRecordEntity();
		
		// The setters can run in any order because none depends on another; missing string keys
		// become empty strings and missing counts 0.
		data.setAddTime(json.optString("addTime"));
		data.setAvgCorrect(json.optDouble("avgCorrect"));
		data.setClassCname(json.optString("classCname"));
		data.setCount(json.optInt("count"));
		data.setDoneCount(json.optInt("doneCount"));
		data.setDownkid(json.optString("downkid"));
		data.setKid(json.optString("kid"));
		data.setId(json.optString("id"));
		data.setUserDaily(json.optBoolean("isUserDaily"));
		
		return data;
	}
}
