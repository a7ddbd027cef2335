/*
 * Parses a price summary from JSON into flat fields: integer prices, HTML strings, a date-second
 * value and the aryCutHtml array of strings. fromJson fills every scalar first, then appends each
 * array entry in order. The list starts empty, so it is never null. Unlike OrderInfo, this class
 * reads prices with optInt, so fractional values are truncated rather than rounded.
 */
package com.example.examda.module.payment.order;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceSummary {
    private String bookHtml;
    /**
     * Prices in this class are whole numbers: a JSON value of 19.9 is stored as 19, and a missing
     * key as 0.
     */
    private int myClassPrice;
    private int bookPrice;
    private int couponPrice;
    private String bookHtmlAlt;
    private int allBookPrice;
    private int allGoodPrice;
    private long dateSecond;
    private String couponCutHtml;
    private List<String> aryCutHtml = new ArrayList<>();
    private String couponHtml;

    public static PriceSummary fromJson(JSONObject json) {
        PriceSummary summary = new PriceSummary();
        // Keys are read as spelled in the response, for example myClassPirce, bookPirce,
        // couponPirce and allGoodPirce, while the all-book total uses the lowercase key
        // allbookprice.
        summary.setMyClassPrice(json.optInt("myClassPirce"));
        summary.setBookPrice(json.optInt("bookPirce"));
        summary.setCouponPrice(json.optInt("couponPirce"));
        summary.setBookHtml(json.optString("bookhtml"));
        summary.setAllBookPrice(json.optInt("allbookprice"));
        summary.setAllGoodPrice(json.optInt("allGoodPirce"));
        // optLong gives 0 when dateSecond is absent.
        summary.setDateSecond(json.optLong("dateSecond"));
        summary.setCouponCutHtml(json.optString("couponCutHtml"));
        summary.setBookHtmlAlt(json.optString("bookhtml"));
        summary.setCouponHtml(json.optString("couponHtml"));

        // Parse aryCutHtml array
        JSONArray aryCutHtmlArray = json.optJSONArray("aryCutHtml");
        // A missing or non-array aryCutHtml leaves the list empty.
        if (aryCutHtmlArray != null) {
            for (int i = 0; i < aryCutHtmlArray.length(); i++) {
                // optString turns a numeric element into text, so 5 is stored as "5".
                summary.addAryCutHtml(aryCutHtmlArray.optString(i));
            }
        }

        return summary;
    }

    // Getters and Setters
    public List<String> getAryCutHtml() {
        // Returns the list itself, not a copy.
        return aryCutHtml;
    }

    /**
     * Appends in call order; fromJson calls it once for each array element, so the server's order
     * is kept.
     */
    public void addAryCutHtml(String aryCutHtml) {
        this.aryCutHtml.add(aryCutHtml);
    }

    public void setAllBookPrice(int allBookPrice) {
        this.allBookPrice = allBookPrice;
    }

    public void setAllGoodPrice(int allGoodPrice) {
        this.allGoodPrice = allGoodPrice;
    }

    public String getBookHtml() {
        return bookHtml;
    }

    public void setBookHtml(String bookHtml) {
        this.bookHtml = bookHtml;
    }

    public int getMyClassPrice() {
        return myClassPrice;
    }

    public void setMyClassPrice(int myClassPrice) {
        this.myClassPrice = myClassPrice;
    }

    public int getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(int bookPrice) {
        this.bookPrice = bookPrice;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setBookHtmlAlt(String bookHtmlAlt) {
        this.bookHtmlAlt = bookHtmlAlt;
    }

    public String getCouponHtml() {
        return couponHtml;
    }

    public void setCouponHtml(String couponHtml) {
        this.couponHtml = couponHtml;
    }

    public long getDateSecond() {
        return dateSecond;
    }

    public void setDateSecond(long dateSecond) {
        this.dateSecond = dateSecond;
    }

    public String getCouponCutHtml() {
        return couponCutHtml;
    }

    public void setCouponCutHtml(String couponCutHtml) {
        this.couponCutHtml = couponCutHtml;
    }
}
