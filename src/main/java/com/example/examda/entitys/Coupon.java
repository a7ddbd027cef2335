/*
 * Holds one coupon parsed from a server JSON object by the static fromJson, which copies known
 * keys into fields through the setters. Several JSON keys differ from the field names. status is
 * never read from JSON, so it keeps its -1 default until setStatus is called.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

/**
 * 优惠券
 *
 */
public class Coupon {
    private String id;
    private String couponId;
    private double price; // 价格
    private String expireDate; // 过期时间
    private int isUse;
    /**
     * Defaults to -1 instead of 0. fromJson never writes it, so a parsed coupon reports -1 until
     * setStatus runs.
     */
    private int status = -1;
    /**
     * Kept as the raw string from the "money" key, separate from the numeric price field.
     */
    private String money;
    private String classIds;

    public String getClassNameStr() {
        return classNameStr;
    }

    public void setClassNameStr(String classNameStr) {
        this.classNameStr = classNameStr;
    }

    private String classNameStr;
    private String userId; // 用户id
    private int types; // 优惠券类型
    private String typesName;
    private int isOnlyMobile;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public String getTypesName() {
        return typesName;
    }

    public void setTypesName(String typesName) {
        this.typesName = typesName;
    }

    public int getIsOnlyMobile() {
        return isOnlyMobile;
    }

    public void setIsOnlyMobile(int isOnlyMobile) {
        this.isOnlyMobile = isOnlyMobile;
    }

    public static Coupon fromJson(JSONObject json) {
        Coupon cp = new Coupon();
        cp.setId(json.optString("id"));
        cp.setCouponId(json.optString("couponId"));
        // Price is read from the key "pice", not "price". optDouble yields NaN when that key is
        // missing or not numeric, and every comparison with NaN is false, so price checks on such
        // a coupon never pass.
        cp.setPrice(json.optDouble("pice"));
        // expireDate comes from the "yxqDate" key and is stored as the unparsed string.
        cp.setExpireDate(json.optString("yxqDate"));
        cp.setIsUse(json.optInt("isUse"));
        cp.setUserId(json.optString("userId"));
        cp.setTypes(json.optInt("types"));
        cp.setTypesName(json.optString("typesName"));
        cp.setMoney(json.optString("money"));
        cp.setClassIds(json.optString("classIds"));
        cp.setClassNameStr(json.optString("classNameStr"));
        cp.setIsOnlyMobile(json.optInt("isOnlyMobile"));
        return cp;
    }
}
