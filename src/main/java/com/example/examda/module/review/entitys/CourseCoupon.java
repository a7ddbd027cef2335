/*
 * Holds one coupon row from the server and builds it from an org.json JSONObject through a static
 * factory. Each field is read with an opt call, so missing keys give empty strings or 0 instead of
 * exceptions.
 */
package com.example.examda.module.review.entitys;

import org.json.JSONObject;

public class CourseCoupon {
	//优惠券
	private String id;
	/**
	 * Amounts are kept as the raw strings sent by the server, so any arithmetic on them needs
	 * parsing first.
	 */
	private String maxPirce;
	private String cutPirce;
	private String picPath;
	/**
	 * Read with optInt, so an absent or non-numeric value becomes 0.
	 */
	private int isReceive;
	private String expiresDate;
	private String expires;
	private int types;
	private String html;
	
	/**
	 * Copies nine keys one-to-one into setters; optString returns "" for a missing key, so getters
	 * return empty strings rather than null after this factory, while optInt fields default to 0.
	 */
	public static CourseCoupon getCourseCoupon(JSONObject object){
		CourseCoupon courseCoupon=new CourseCoupon();
		
		courseCoupon.setId(object.optString("id"));
		courseCoupon.setMaxPirce(object.optString("maxPirce"));
		courseCoupon.setCutPirce(object.optString("cutPirce"));
		courseCoupon.setPicPath(object.optString("picPath"));
		courseCoupon.setIsReceive(object.optInt("isReceive"));
		courseCoupon.setExpiresDate(object.optString("expiresDate"));
		courseCoupon.setExpires(object.optString("expires"));
		courseCoupon.setTypes(object.optInt("types"));
		courseCoupon.setHtml(object.optString("html"));
		
		return courseCoupon;
	}

	
	public String getExpires() {
		return expires;
	}

	public void setExpires(String expires) {
		this.expires = expires;
	}

	public String getExpiresDate() {
		return expiresDate;
	}

	public void setExpiresDate(String expiresDate) {
		this.expiresDate = expiresDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMaxPirce() {
		return maxPirce;
	}

	public void setMaxPirce(String maxPirce) {
		this.maxPirce = maxPirce;
	}

	public String getCutPirce() {
		return cutPirce;
	}

	public void setCutPirce(String cutPirce) {
		this.cutPirce = cutPirce;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public int getIsReceive() {
		return isReceive;
	}

	public void setIsReceive(int isReceive) {
		this.isReceive = isReceive;
	}

	public int getTypes() {
		return types;
	}

	public void setTypes(int types) {
		this.types = types;
	}



	public String getHtml() {
		return html;
	}



	public void setHtml(String html) {
		this.html = html;
	}

}
