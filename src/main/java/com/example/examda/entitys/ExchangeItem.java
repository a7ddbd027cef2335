/*
 * Holds one redeemable item, with its point cost, prices and status, parsed from a server JSON
 * object. Unlike the other parsers in these entity classes, fromJson is an instance method. An
 * existing ExchangeItem is needed only to call it; it returns a separate new object and leaves the
 * receiver untouched.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

public class ExchangeItem {

    /**
     * id
     */
    private String id;

    /**
     * 卡名称
     */
    private String cardName;

    /**
     * 所需积分
     */
    private int integral;

    /**
     * 原价
     */
    private String oldPrice;

    /**
     * 现价
     */
    private String price;

    /**
     * 状态
     */
    private String status;

    private int buyCount;

    private String content;
    private String addTime;

    /**
     * Strings fall back to "" and integral and buyCount to 0 when their keys are absent. Callers
     * must use the returned object, because the fields of this are not set.
     */
    public ExchangeItem fromJson(JSONObject json) {
        ExchangeItem item = new ExchangeItem();
        item.setId(json.optString("id"));
        item.setCardName(json.optString("cardName"));
        // integral is the point cost as an int. A value that is absent or not numeric leaves it at
        // 0.
        item.setIntegral(json.optInt("integral"));
        item.setOldPrice(json.optString("oldPrice"));
        item.setPrice(json.optString("price"));
        item.setStatus(json.optString("status"));
        item.setBuyCount(json.optInt("buyCount"));
        item.setContent(json.optString("content"));
        item.setAddTime(json.optString("addTime"));
        return item;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }
}
