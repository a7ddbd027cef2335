/*
 * Holds one entry of an order's activity list, built from a JSON object; Order.fromJson calls
 * fromJson once per element of its "huoDongList" array.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

public class Coupon2 {
	private String couponId;
	private int price;
	private int defaultFlag;
	private int type;
	private String html;

	public static Coupon2 fromJson(JSONObject json) {
		Coupon2 coupon = new Coupon2();
		coupon.setType(json.optInt("type"));
		coupon.setHtml(json.optString("html"));
		// defaultFlag comes from the JSON key "default".
		coupon.setDefaultFlag(json.optInt("default"));
		coupon.setCouponId(json.optString("couponId"));
		// Price is read from the key "pirce"; a missing or non-numeric value leaves it at 0.
		coupon.setPrice(json.optInt("pirce"));
		return coupon;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;

	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setDefaultFlag(int defaultFlag) {
		this.defaultFlag = defaultFlag;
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
}
