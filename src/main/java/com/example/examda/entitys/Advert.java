/*
 * Maps one advert JSON object onto a plain holder whose fields are filled only through fromJson or
 * the setters. fromJson reads every key with the opt accessors, so a missing key gives an empty
 * string for text fields and 0 for numeric ones instead of an exception. Some fields have a second
 * getter under another name, so getLink, getLinkUrl, getUrl and getLinkData all return one value.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

public class Advert {
	private int activation;
	private int adType;
	private String addDate;
	private String beginDate;
	private String bgColor;
	private String classId;
	private String endDate;
	private String id;
	private String link;
	private int location;
	private int orders;
	private String picture;

	/**
	 * Builds a fresh instance from obj. No string field ends up null, because optString returns an
	 * empty string for absent keys, and values such as activation or location stay 0 when missing.
	 */
	public static Advert fromJson(JSONObject obj) {
		Advert advert = new Advert();
		advert.setId(obj.optString("id"));
		advert.setAdType(obj.optInt("adType"));
		advert.setOrders(obj.optInt("orders"));
		advert.setActivation(obj.optInt("activation"));
		advert.setPicture(obj.optString("picture"));
		advert.setLink(obj.optString("link"));
		advert.setAddDate(obj.optString("addDate"));
		advert.setBgColor(obj.optString("bgColor"));
		advert.setLocation(obj.optInt("location"));
		advert.setBeginDate(obj.optString("beginDate"));
		// The JSON key is classID with a capital D, unlike the classId field name, so a payload
		// using classId would leave this field empty.
		advert.setClassId(obj.optString("classID"));
		advert.setEndDate(obj.optString("endDate"));
		return advert;
	}

	public String getBeginDate() {
		return this.beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getEndDate() {
		return this.endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public void setOrders(int orders) {
		this.orders = orders;
	}

	public void setActivation(int activation) {
		this.activation = activation;
	}

	public String getPicture() {
		return this.picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getLink() {
		return this.link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public String getBgColor() {
		return this.bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	// The names other classes call these by.
	public String getBeginTime() {
		return this.beginDate;
	}

	public String getEndTime() {
		return this.endDate;
	}

	public String getAdId() {
		return this.id;
	}

	public String getImageUrl() {
		return this.picture;
	}

	public String getLinkUrl() {
		return this.link;
	}

	public String getUrl() {
		return this.link;
	}

	/** The link as JSON data ({"type", "data"}) for navigating in the app. */
	public String getLinkData() {
		// Returns the stored link string exactly as it is, with no parsing, so it always matches
		// getLink.
		return this.link;
	}
}
