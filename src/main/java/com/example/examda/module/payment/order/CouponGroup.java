/*
 * Parses one group of coupons from JSON: the group-level type, order, title, icon, price and
 * isUse, plus the couponList array. Each array element becomes a Coupon through Coupon.fromJson
 * and is appended in array order. The coupon list starts empty and is only appended to, so a
 * missing couponList leaves an empty, non-null list.
 */
package com.example.examda.module.payment.order;

import com.example.examda.api.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponGroup {
    private int type;
    private int order;
    private String title;
    private String icon;
    private double price;
    private int isUse;
    private List<Coupon> coupons = new ArrayList<>();

    public static CouponGroup fromJson(JSONObject json) {
        CouponGroup group = new CouponGroup();
        // The group type comes from the key types, not type.
        group.setType(json.optInt("types"));
        group.setOrder(json.optInt("order"));
        group.setTitle(json.optString("title"));
        group.setIcon(json.optString("ico"));
        // optDouble yields NaN when price is absent, and that value goes to
        // ResponseHandler.roundTwoDecimals unchanged.
        group.setPrice(ResponseHandler.roundTwoDecimals(json.optDouble("price")));
        group.setIsUse(json.optInt("isUse"));

        JSONArray couponListArray = json.optJSONArray("couponList");
        if (couponListArray != null) {
            for (int i = 0; i < couponListArray.length(); i++) {
                // Precondition: every couponList element is a JSON object, since Coupon.fromJson
                // reads fields from whatever optJSONObject returns.
                JSONObject couponJson = couponListArray.optJSONObject(i);
                Coupon coupon = Coupon.fromJson(couponJson);
                group.addCoupon(coupon);
            }
        }
        return group;
    }

    // Getters and Setters
    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void addCoupon(Coupon coupon) {
        this.coupons.add(coupon);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }
}
