/*
 * Builds one coupon from a JSON object through fromJson and keeps it alongside an Android CheckBox
 * that UI code attaches afterwards through setCheckBox. Missing JSON keys fall back to org.json
 * defaults: an empty string for text and 0 for numbers.
 */
package com.example.examda.module.payment.order;

import android.widget.CheckBox;

import org.json.JSONObject;

public class Coupon {
    private String couponId;
    private int price;
    private int type;
    private int isDefault;
    private String html;
    /**
     * fromJson does not fill this, so it stays null until setCheckBox is called.
     */
    private CheckBox checkBox;

    public static Coupon fromJson(JSONObject json) {
        Coupon coupon = new Coupon();
        coupon.setCouponId(json.optString("couponId"));
        // Reads the key pirce with optInt, so a fractional 9.9 is truncated to 9 and a missing key
        // gives 0.
        coupon.setPrice(json.optInt("pirce"));
        coupon.setType(json.optInt("type"));
        coupon.setIsDefault(json.optInt("default"));
        coupon.setHtml(json.optString("html"));
        return coupon;
    }

    // Getters and Setters
    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
