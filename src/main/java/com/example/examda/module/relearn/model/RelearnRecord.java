/*
 * Holds one relearn application. It is serializable so it can travel in fragment arguments, and
 * fromJson fills it from a server JSON object. The form fills the personal fields before submit,
 * and the upload callback sets imgPath. state picks the view: 1 shows the form, and a successful
 * submit sets it to 2.
 */
package com.example.examda.module.relearn.model;

import java.io.Serializable;

import org.json.JSONObject;

public class RelearnRecord implements Serializable {

	/**
	 * The apply form overwrites typeId and types from the activity's extras when it opens.
	 */
	private int typeId;
	private int userId;
	private int types;
	private int state;
	private String relearnName;
	private String trueName;
	private String mobilePhone;
	private String sfzCard;
	private String zkzCard;
	private String area;
	private String imgPath;
	private String remark;
	
	

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getTypes() {
		return types;
	}

	public void setTypes(int types) {
		this.types = types;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setRelearnName(String relearnName) {
		this.relearnName = relearnName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getRelearnName() {
		return relearnName;
	}

	public void setSfzCard(String sfzCard) {
		this.sfzCard = sfzCard;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setZkzCard(String zkzCard) {
		this.zkzCard = zkzCard;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getSfzCard() {
		return sfzCard;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getZkzCard() {
		return zkzCard;
	}

	public String getArea() {
		return area;
	}

	/**
	 * Holds the upload's returned path once request 1 succeeds.
	 */
	public String getImgPath() {
		return imgPath;
	}
	
	/**
	 * Returns null for a null object. Missing keys do not throw, since optString and optInt fall
	 * back to defaults. For example, a record without state reads as 0, so the activity opens the
	 * status view rather than the form.
	 */
	public static RelearnRecord fromJson(JSONObject json){
		if(json == null){
			return  null;
		}
		RelearnRecord record = new RelearnRecord();
		record.setArea(json.optString("area"));
		record.setImgPath(json.optString("imgPath"));
		record.setMobilePhone(json.optString("mobilePhone"));
		record.setRelearnName(json.optString("relearnName"));
		record.setSfzCard(json.optString("sfzCard"));
		record.setState(json.optInt("state"));
		record.setTrueName(json.optString("trueName"));
		record.setTypeId(json.optInt("typeId"));
		record.setTypes(json.optInt("types"));
		record.setUserId(json.optInt("userId"));
		record.setZkzCard(json.optString("zkzCard"));
		record.setRemark(json.optString("remark"));
		
		return record;
	}

}
