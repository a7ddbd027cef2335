/*
 * Maps one JSON object describing a class and its child class into a flat bean through the static
 * fromJson factory, which reads every field once with org.json's opt getters. Absent keys never
 * raise an error: strings become empty, ints 0 and the boolean false. Several fields are only
 * written, since the bean has getters for just part of what fromJson fills.
 */
package com.example.examda.module.newQuesBank.entitys;

import org.json.JSONObject;

public class ClassInfoEntity {

	private String id;
	private String classChildId;
	private String classId;
	private String classChildName;
	private int complete;
	/**
	 * Read as a JSON boolean with optBoolean, unlike the neighbouring is-flags, which are read as
	 * ints; a numeric 1 under "isFree" therefore does not become true.
	 */
	private boolean isFree;
	private int isPay;
	private int isPublic;
	private int isYaTi;
	private int isZhenTi;
	private int memberCount;
	private int programCount;
	private String sortId;
	private String userId;
	/**
	 * Kept as the raw string from the JSON, and no date parsing happens here.
	 */
	private String validDate;
	
	private int buyClassStatus;//购买课程状态
	
	public void setId(String id) {
		this.id = id;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getClassChildId() {
		return classChildId;
	}
	public void setClassChildId(String classChildId) {
		this.classChildId = classChildId;
	}
	public String getClassChildName() {
		return classChildName;
	}
	public void setClassChildName(String classChildName) {
		this.classChildName = classChildName;
	}
	public int getProgramCount() {
		return programCount;
	}
	public void setProgramCount(int programCount) {
		this.programCount = programCount;
	}
	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public int getIsPay() {
		return isPay;
	}
	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}
	public int getIsPublic() {
		return isPublic;
	}
	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}
	public void setFree(boolean isFree) {
		this.isFree = isFree;
	}
	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}
	public void setComplete(int complete) {
		this.complete = complete;
	}
	public void setSortId(String sortId) {
		this.sortId = sortId;
	}
	public int getIsYaTi() {
		return isYaTi;
	}
	public void setIsYaTi(int isYaTi) {
		this.isYaTi = isYaTi;
	}
	
	public int getBuyClassStatus() {
		return buyClassStatus;
	}
	public void setBuyClassStatus(int buyClassStatus) {
		this.buyClassStatus = buyClassStatus;
	}
	/**
	 * Creates a fresh instance per call and sets all sixteen fields. No field is derived or
	 * validated, so each value is exactly what the JSON held, or the default.
	 */
	public static ClassInfoEntity fromJson(JSONObject json) {
		ClassInfoEntity data = new ClassInfoEntity();
		data.setId(json.optString("id"));
		data.setClassChildId(json.optString("classChildId"));
		data.setClassId(json.optString("classId"));
		data.setClassChildName(json.optString("classChildName"));
		data.setComplete(json.optInt("complete"));
		data.setFree(json.optBoolean("isFree"));
		data.setIsPay(json.optInt("isPay"));
		data.setIsPublic(json.optInt("isPublic"));
		data.setMemberCount(json.optInt("memberCount"));
		data.setProgramCount(json.optInt("programCount"));
		data.setValidDate(json.optString("validDate"));
		data.setUserId(json.optString("userId"));
		data.setSortId(json.optString("sortId"));
		data.setIsYaTi(json.optInt("isYaTi"));
		data.setIsZhenTi(json.optInt("isZhenTi"));
		data.setBuyClassStatus(json.optInt("buyClassStatus"));
		return data;
	}
	public int getIsZhenTi() {
		return isZhenTi;
	}
	public void setIsZhenTi(int isZhenTi) {
		this.isZhenTi = isZhenTi;
	}
}
