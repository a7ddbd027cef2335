/*
 * Describes one paper in a list, read from JSON by the static getVipPaperListEntity factory. The
 * factory copies the scalar keys and hands the nested "paper" object to VipExamdaPaper's own
 * factory. Because the class is Serializable, an instance can go through Java serialization, which
 * also writes the nested paper.
 */
package com.example.examda.module.newQuesBank.entitys;

import java.io.Serializable;

import org.json.JSONObject;

public class VipPaperListEntity implements Serializable{
	/**
	 * Fixed so that serialized forms stay readable across builds. Changing it makes instances
	 * written earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2367641572292463019L;
	private int clickNum;
	private int completedTf;
	private int examNum;
	private boolean historyIsJkMode;
	private String paperId;
	private String paperName;
	private boolean paperExamType;
	private int score;
	private int typeId;
	private int paperMode;
	private String md5;
	/**
	 * Must itself be Serializable, or serializing this entity throws NotSerializableException,
	 * because the field is not transient.
	 */
	private VipExamdaPaper paper;
	
	public String getPaperId() {
		return paperId;
	}
	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}
	public String getPaperName() {
		return paperName;
	}
	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}
	public int getTypeId() {
		return typeId;
	}
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getClickNum() {
		return clickNum;
	}
	public void setClickNum(int clickNum) {
		this.clickNum = clickNum;
	}
	public int getExamNum() {
		return examNum;
	}
	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}
	public int getCompletedTf() {
		return completedTf;
	}
	public void setCompletedTf(int completedTf) {
		this.completedTf = completedTf;
	}
	public int getPaperMode() {
		return paperMode;
	}
	public void setPaperMode(int paperMode) {
		this.paperMode = paperMode;
	}
	public boolean isPaperExamType() {
		return paperExamType;
	}
	public void setPaperExamType(boolean paperExamType) {
		this.paperExamType = paperExamType;
	}
	public boolean isHistoryIsJkMode() {
		return historyIsJkMode;
	}
	public void setHistoryIsJkMode(boolean historyIsJkMode) {
		this.historyIsJkMode = historyIsJkMode;
	}
	public VipExamdaPaper getPaper() {
		return paper;
	}
	public void setPaper(VipExamdaPaper paper) {
		this.paper = paper;
	}
	public String getMd5() {
		return md5;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public static VipPaperListEntity getVipPaperListEntity(JSONObject json) {
		VipPaperListEntity entity = new VipPaperListEntity();
		entity.setClickNum(json.optInt("clickNum"));
		entity.setCompletedTf(json.optInt("completedTf"));
		entity.setPaperMode(json.optInt("paperMode"));
		entity.setExamNum(json.optInt("examNum"));
		// Two flags are read as JSON booleans and default to false. The counters are ints that
		// default to 0, and md5 is kept as the raw string.
		entity.setHistoryIsJkMode(json.optBoolean("historyIsJkMode"));
		entity.setPaperExamType(json.optBoolean("paperExamType"));
		entity.setPaperId(json.optString("paperId"));
		entity.setPaperName(json.optString("paperName"));
		entity.setScore(json.optInt("score"));
		entity.setTypeId(json.optInt("typeId"));
		entity.setMd5(json.optString("md5"));
		// optJSONObject yields null when "paper" is absent or not an object, and that null is
		// passed unchanged to VipExamdaPaper.getVipExamdaPaper.
		entity.setPaper(VipExamdaPaper.getVipExamdaPaper(json.optJSONObject("paper")));
		return entity;
	}
}
