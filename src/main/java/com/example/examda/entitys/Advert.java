package com.example.examda.entitys;

import org.json.JSONObject;

/**
 * Plain holder for one advert read from server JSON.
 */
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
	 * Missing keys never give null: optString gives "" for strings and optInt gives 0 for ints.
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
		// The JSON key is "classID" with a capital "ID", unlike the field name.
		advert.setClassId(obj.optString("classID"));
		advert.setEndDate(obj.optString("endDate"));
		return advert;
	}

	public String getBeginDate() {
		return this.beginDate;
	}

	public void setBeginDate(String beginDate2) {
		this.beginDate = beginDate2;
	}

	public void setClassId(String classId2) {
		this.classId = classId2;
	}

	public String getEndDate() {
		return this.endDate;
	}

	public void setEndDate(String endDate2) {
		this.endDate = endDate2;
	}

	public void setId(String id2) {
		this.id = id2;
	}

	public void setAdType(int adType2) {
		this.adType = adType2;
	}

	public void setOrders(int orders2) {
		this.orders = orders2;
	}

	public void setActivation(int activation2) {
		this.activation = activation2;
	}

	public String getPicture() {
		return this.picture;
	}

	public void setPicture(String picture2) {
		this.picture = picture2;
	}

	public String getLink() {
		return this.link;
	}

	public void setLink(String link2) {
		this.link = link2;
	}

	public void setAddDate(String addDate2) {
		this.addDate = addDate2;
	}

	public String getBgColor() {
		return this.bgColor;
	}

	public void setBgColor(String bgColor2) {
		this.bgColor = bgColor2;
	}

	public void setLocation(int location2) {
		this.location = location2;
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

	/**
	 * getLinkUrl, getUrl and getLinkData all return the same link field.
	 */
	public String getLinkUrl() {
		return this.link;
	}

	public String getUrl() {
		return this.link;
	}

	/** The link as JSON data ({"type", "data"}) for navigating in the app. */
	public String getLinkData() {
		// Nothing is parsed here; the stored link string is returned unchanged.
		return this.link;
	}
}
