/*
 * Holds one coupon choice (id, discount amount, type, HTML text and a default-selection flag) and
 * builds it from JSON with Gson. Gson matches JSON keys to field names, so the keys must be
 * spelled as the fields are, including "pirce".
 */
package com.example.examda.module.review.entitys;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponModel  implements Serializable{

	private static final long serialVersionUID = 7021670495766943888L;
	
	private String couponId;		//ID
	 
	private double pirce;			//优惠价格
	
	private int type;				//优惠类型
	
	private String html;				//简介
	
	/**
	 * "default" is a Java keyword and cannot be a field name, so the JSON key "default" is mapped
	 * onto isUse here.
	 */
	@SerializedName("default")
	private int isUse;				//是否默认选中
	
	public String getCouponId() {
		return couponId;
	}


	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}


	public double getPirce() {
		return pirce;
	}


	public void setPirce(double pirce) {
		this.pirce = pirce;
	}


	public int getType() {
		return type;
	}


	public void setType(int type) {
		this.type = type;
	}

	
	public String getHtml() {
		return html;
	}


	public void setHtml(String html) {
		this.html = html;
	}
	

	public int getIsUse() {
		return isUse;
	}


	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}


	/**
	 * json转实体
	 */
	public static CouponModel getShopModel(String json){
		// A new Gson is built on each call; malformed JSON makes fromJson throw a
		// JsonSyntaxException rather than return a partial object.
		Gson gson=new Gson();
		
		CouponModel obj = gson.fromJson(json, CouponModel.class);
		
		return obj;
	}
}
