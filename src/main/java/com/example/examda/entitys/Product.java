/*
 * Holds one product line parsed from a JSON object by fromJson; Order.fromJson creates these from
 * both "shopList" and "orderMyClassList". Every value except isMyClass is kept as raw text, so
 * prices, counts and dates are "" when missing and are never parsed here.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

public class Product {
	private String id;
	private String name;
	/**
	 * The only int field; optInt gives 0 when "isMyClass" is missing or non-numeric, which cannot
	 * be told apart from an explicit 0.
	 */
	private int isMyClass;
	private String isBuy;
	/**
	 * oldPrice and goodPrice are strings, so a price such as 19.9 is stored as the text "19.9",
	 * and any arithmetic needs a parse by the caller.
	 */
	private String oldPrice;
	private String goodPrice;
	private String buyNum;
	private String courseNum;
	private String teacher;
	private String validity;
	private String coverpic;
	private String imgPath;
	/**
	 * endDateTime is kept exactly as sent; no date parsing or format check is done.
	 */
	private String endDateTime;

	/**
	 * No key is required; an empty JSON object yields a Product whose fields are all "" or 0.
	 */
	public static Product fromJson(JSONObject json) {
		Product product = new Product();
		product.setId(json.optString("id"));
		product.setName(json.optString("name"));
		product.setIsMyClass(json.optInt("isMyClass"));
		product.setIsBuy(json.optString("isBuy"));
		product.setOldPrice(json.optString("oldPrice"));
		product.setGoodPrice(json.optString("goodPrice"));
		product.setBuyNum(json.optString("buyNum"));
		product.setCourseNum(json.optString("courseNum"));
		product.setTeacher(json.optString("teacher"));
		product.setValidity(json.optString("validity"));
		product.setCoverpic(json.optString("coverpic"));
		product.setImgPath(json.optString("imgPath"));
		product.setEndDateTime(json.optString("endDateTime"));
		return product;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIsMyClass() {
		return isMyClass;
	}

	public void setIsMyClass(int isMyClass) {
		this.isMyClass = isMyClass;
	}

	public void setIsBuy(String isBuy) {
		this.isBuy = isBuy;
	}

	public String getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(String oldPrice) {
		this.oldPrice = oldPrice;
	}

	public String getGoodPrice() {
		return goodPrice;
	}

	public void setGoodPrice(String goodPrice) {
		this.goodPrice = goodPrice;
	}

	public String getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(String buyNum) {
		this.buyNum = buyNum;
	}

	public String getCourseNum() {
		return courseNum;
	}

	public void setCourseNum(String courseNum) {
		this.courseNum = courseNum;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}
}
