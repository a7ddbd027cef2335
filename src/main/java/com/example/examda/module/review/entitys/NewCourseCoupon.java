/*
 * Maps one JSON object to a coupon record through getNewCourseCoupon, copying six keys one-to-one
 * with no validation and no checks between them.
 */
package com.example.examda.module.review.entitys;

import org.json.JSONObject;

/**
 * 返回参数优惠卷参数类
 */
public class NewCourseCoupon {

	//优惠卷ID
	private String id ;
	//优惠卷优惠额度
	private int price ;
	//优惠卷使用条件
	private String money ;
	//优惠卷有效期
	private String expiresDate ;
	//是否可用
	private int isUse;
	//是否已过期
	private int isOverdue;
	
	public NewCourseCoupon(){
		
	}
	
	/**
	 * json must not be null. isUse and isOverdue stay as ints, and like price they read as 0 when
	 * missing or non-numeric, so an absent flag cannot be told apart from 0.
	 */
	public static NewCourseCoupon getNewCourseCoupon(JSONObject json){
		NewCourseCoupon coupon = new NewCourseCoupon() ;
		coupon.setId(json.optString("id"));
		coupon.setPrice(json.optInt("price"));
		coupon.setMoney(json.optString("money"));
		coupon.setIsUse(json.optInt("isUse"));
		coupon.setExpiresDate(json.optString("expiresDate"));
		coupon.setIsOverdue(json.optInt("isOverdue"));
		return coupon ;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getExpiresDate() {
		return expiresDate;
	}

	public void setExpiresDate(String expiresDate) {
		this.expiresDate = expiresDate;
	}

	public int getIsUse() {
		return isUse;
	}

	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}

	public int getIsOverdue() {
		return isOverdue;
	}

	public void setIsOverdue(int isOverdue) {
		this.isOverdue = isOverdue;
	}
	
}
