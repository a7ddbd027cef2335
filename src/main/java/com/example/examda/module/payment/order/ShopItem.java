/*
 * Parses one purchased product from JSON: two gift lists, giveExamdaProduct and giveBook, each
 * turned into GiftItem objects, followed by 22 scalar fields for product, class, price, book and
 * activity data. fromJson fills the gift lists first, then the scalars, and returns the new
 * object. Both lists start empty and grow only through the add methods, so they are never null.
 * All prices and counts are ints read with optInt, so fractional values are truncated and missing
 * keys give 0; text fields give an empty string when absent.
 */
package com.example.examda.module.payment.order;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopItem {
    /**
     * Holds gifts from the giveExamdaProduct key, in array order.
     */
    private List<GiftItem> giveExamdaProducts = new ArrayList<>();
    /**
     * Holds gifts from the giveBook key. Both lists use the same GiftItem type, so only an id and
     * a name are kept for each book.
     */
    private List<GiftItem> giveBooks = new ArrayList<>();
    private String id;
    private String productName;
    private int productType;
    private String ordersId;
    private int oldPrice;
    private int goodPrice;
    private int preferPrice;
    private int buyNum;
    private int courseNum;
    private String teacher;
    private int classId;
    private String className;
    private String classEName;
    private String coverpic;
    private String expires;
    private int activityType;
    private int cutBook;
    private int bookPrice;
    private int bookCount;
    private int isDouble;
    private String activityHtml;
    private int discount;

    /**
     * Precondition: json is non-null and every element of both gift arrays is a JSON object, since
     * GiftItem.fromJson reads fields from whatever optJSONObject returns.
     */
    public static ShopItem fromJson(JSONObject json) {
        ShopItem shopItem = new ShopItem();

        // Parse giveExamdaProduct array
        JSONArray giveExamdaProductArray = json.optJSONArray("giveExamdaProduct");
        // optJSONArray returns null for a missing or non-array key; the loop is then skipped and
        // getGiveExamdaProducts stays empty.
        if (giveExamdaProductArray != null) {
            for (int i = 0; i < giveExamdaProductArray.length(); i++) {
                JSONObject giftJson = giveExamdaProductArray.optJSONObject(i);
                GiftItem giftItem = GiftItem.fromJson(giftJson);
                shopItem.addGiveExamdaProduct(giftItem);
            }
        }

        // Parse giveBook array
        JSONArray giveBookArray = json.optJSONArray("giveBook");
        // Uses the same guard for giveBook; an absent array leaves getGiveBooks empty.
        if (giveBookArray != null) {
            for (int i = 0; i < giveBookArray.length(); i++) {
                JSONObject bookJson = giveBookArray.optJSONObject(i);
                GiftItem bookItem = GiftItem.fromJson(bookJson);
                shopItem.addGiveBook(bookItem);
            }
        }

        shopItem.setId(json.optString("id"));
        shopItem.setProductName(json.optString("productName"));
        shopItem.setProductType(json.optInt("productType"));
        shopItem.setOrdersId(json.optString("ordersId"));
        // oldPrice, goodPrice and preferPrice are three separate ints. Nothing here checks how
        // they relate, so a caller comparing them must handle the 0 that a missing key gives.
        shopItem.setOldPrice(json.optInt("oldPrice"));
        shopItem.setGoodPrice(json.optInt("goodPrice"));
        shopItem.setPreferPrice(json.optInt("preferPrice"));
        // buyNum is an int count, and optInt converts a string such as "3" to 3.
        shopItem.setBuyNum(json.optInt("buyNum"));
        shopItem.setCourseNum(json.optInt("courseNum"));
        shopItem.setTeacher(json.optString("teacher"));
        // classId is numeric, while id and ordersId are kept as strings.
        shopItem.setClassId(json.optInt("classId"));
        shopItem.setClassName(json.optString("className"));
        shopItem.setClassEName(json.optString("classEName"));
        shopItem.setCoverpic(json.optString("coverpic"));
        shopItem.setExpires(json.optString("expires"));
        shopItem.setActivityType(json.optInt("activityType"));
        // cutBook is stored as a plain int, not a boolean, and is 0 when absent.
        shopItem.setCutBook(json.optInt("cutBook"));
        shopItem.setBookPrice(json.optInt("bookPrice"));
        shopItem.setBookCount(json.optInt("bookCount"));
        // isDouble is an int here, while OrderInfo reads its own isDouble key as a boolean.
        shopItem.setIsDouble(json.optInt("isDouble"));
        shopItem.setActivityHtml(json.optString("activityHtml"));
        // A fractional discount is truncated, so 8.5 becomes 8.
        shopItem.setDiscount(json.optInt("discount"));

        return shopItem;
    }

    // Getters and Setters
    public List<GiftItem> getGiveExamdaProducts() {
        // Returns the live list, so changes made by callers alter this item.
        return giveExamdaProducts;
    }

    /**
     * Appends in call order; fromJson calls it once for each giveExamdaProduct element.
     */
    public void addGiveExamdaProduct(GiftItem product) {
        this.giveExamdaProducts.add(product);
    }

    public List<GiftItem> getGiveBooks() {
        return giveBooks;
    }

    /**
     * Appends to giveBooks; fromJson calls it once for each giveBook element.
     */
    public void addGiveBook(GiftItem book) {
        this.giveBooks.add(book);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(int goodPrice) {
        this.goodPrice = goodPrice;
    }

    public void setPreferPrice(int preferPrice) {
        this.preferPrice = preferPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassEName(String classEName) {
        this.classEName = classEName;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    /**
     * expires is the raw string from the JSON and is not parsed into a date.
     */
    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getCutBook() {
        return cutBook;
    }

    public void setCutBook(int cutBook) {
        this.cutBook = cutBook;
    }

    public int getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(int bookPrice) {
        this.bookPrice = bookPrice;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public void setIsDouble(int isDouble) {
        this.isDouble = isDouble;
    }

    public String getActivityHtml() {
        return activityHtml;
    }

    public void setActivityHtml(String activityHtml) {
        this.activityHtml = activityHtml;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }
}
