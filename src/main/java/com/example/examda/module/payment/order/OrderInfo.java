/*
 * Parses a whole order response into one object. The shopList array becomes ShopItem objects, the
 * details array becomes CouponGroup objects, and a long run of flat fields holds user, order,
 * money, discount and integral values. fromJson creates the instance, fills the two lists first,
 * then the scalar fields, and returns it; callers read the results through getters such as
 * getItems and getDetails. Each double money field passes through
 * ResponseHandler.roundTwoDecimals, while counts and flags are stored as read. Missing keys take
 * org.json defaults: an empty string, 0, false, or NaN for doubles before rounding.
 */
package com.example.examda.module.payment.order;

import com.example.examda.api.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderInfo {
    private boolean isDouble;
    private boolean isHaveBook;
    private boolean fullCut;
    private boolean useCourseRedBag;
    private boolean useExamRedBag;
    private int userType;
    private int stateTf;
    private int showInte;
    private int isUseInte;
    private int allIntegral;
    private int deduction;
    private int maxDeduction;
    private int useInte;
    /**
     * Starts empty and grows only through addShop during fromJson, so it is never null.
     */
    private List<ShopItem> shopList = new ArrayList<>();
    /**
     * Holds CouponGroup entries from the details array in array order and is exposed directly by
     * getDetails.
     */
    private List<CouponGroup> details = new ArrayList<>();
    /**
     * Read with optLong, so a missing key gives 0.
     */
    private long dateSecond;
    private String userId;
    private String userName;
    private String mobile;
    private String trueName;
    private String address;
    private String avatar;
    private String ordersId;
    private String fromWeb;
    private String couponHtml;
    private String inviteCode;
    private String bmTime;
    private String yhqHtml;
    private String activityTopHtml;
    private double ordersTypes;
    private double money;
    private double payMoney;
    private double actualMoney;
    private double bookPrice;
    private double myClassPrice;
    private double examProductPrice;
    private double integralPrice;
    private double couponPrice;
    private double courseMoney;
    private double noZkouPrice;
    private double cutBookPrice;
    private double allCutPrice;
    private double courseRedBagPrice;
    private double examRedBagPrice;
    private double yhqPrice;
    private double prepice;
    private double invitePrice;

    /**
     * Returns the shopList field itself, not a copy, so changes made by callers change this
     * order's list.
     */
    public List<ShopItem> getItems() {
        return shopList;
    }

    /**
     * Precondition: json is non-null, and every shopList and details element is a JSON object,
     * because ShopItem.fromJson and CouponGroup.fromJson read from whatever optJSONObject returns.
     * Absent arrays are skipped and leave the lists empty.
     */
    public static OrderInfo fromJson(JSONObject json) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setMyClassPrice(json.optInt("myClassPirce"));

        // Parse shopList
        JSONArray shopListArray = json.optJSONArray("shopList");
        // optJSONArray returns null when shopList is absent or not an array, so the loop is
        // skipped and getItems gives an empty list.
        if (shopListArray != null) {
            for (int i = 0; i < shopListArray.length(); i++) {
                JSONObject shopJson = shopListArray.optJSONObject(i);
                // Items are appended in the server's array order, so index i in shopList matches
                // index i in getItems.
                ShopItem shopItem = ShopItem.fromJson(shopJson);
                orderInfo.addShop(shopItem);
            }
        }

        // Parse details
        JSONArray detailsArray = json.optJSONArray("details");
        // Uses the same null guard as shopList; without details, getDetails returns an empty list.
        if (detailsArray != null) {
            for (int i = 0; i < detailsArray.length(); i++) {
                JSONObject detailJson = detailsArray.optJSONObject(i);
                CouponGroup detail = CouponGroup.fromJson(detailJson);
                orderInfo.addDetail(detail);
            }
        }

        // String fields use optString, so an absent key gives an empty string rather than null.
        orderInfo.setUserId(json.optString("userId"));
        orderInfo.setUserName(json.optString("userName"));
        orderInfo.setMobile(json.optString("mobile"));
        orderInfo.setTrueName(json.optString("trueName"));
        orderInfo.setAddress(json.optString("address"));
        orderInfo.setAvatar(json.optString("avatar"));
        orderInfo.setOrdersId(json.optString("ordersId"));
        orderInfo.setFromWeb(json.optString("fromWeb"));
        // stateTf is an int, and optInt also converts a numeric string such as "2" to 2.
        orderInfo.setStateTf(json.optInt("stateTf"));
        // ordersTypes is read with optDouble and rounded like the money fields, not kept as an
        // int.
        orderInfo.setOrdersTypes(ResponseHandler.roundTwoDecimals(json.optDouble("ordersTypes")));

        // Money-related fields
        orderInfo.setBookPrice(ResponseHandler.roundTwoDecimals(json.optDouble("bookPirce")));
        orderInfo.setMyClassPrice(ResponseHandler.roundTwoDecimals(json.optDouble("myClassPirce")));
        // Each money value is read as a double and passed through ResponseHandler.roundTwoDecimals
        // before it is stored. For an absent key, optDouble hands NaN to that method.
        orderInfo.setExamProductPrice(ResponseHandler.roundTwoDecimals(json.optDouble("examProductPirce")));
        orderInfo.setIntegralPrice(ResponseHandler.roundTwoDecimals(json.optDouble("integralPirce")));
        orderInfo.setCouponPrice(ResponseHandler.roundTwoDecimals(json.optDouble("couponPirce")));
        orderInfo.setCourseMoney(ResponseHandler.roundTwoDecimals(json.optDouble("courseMoney")));
        orderInfo.setActualMoney(ResponseHandler.roundTwoDecimals(json.optDouble("actualMoney")));
        orderInfo.setMoney(ResponseHandler.roundTwoDecimals(json.optDouble("money")));
        orderInfo.setPayMoney(ResponseHandler.roundTwoDecimals(json.optDouble("payMoney")));

        orderInfo.setPreprice(ResponseHandler.roundTwoDecimals(json.optDouble("preprice")));
        // Flags use optBoolean, which gives false when the key is absent and also accepts the
        // strings "true" and "false".
        orderInfo.setHaveBook(json.optBoolean("isHaveBook"));
        orderInfo.setDouble(json.optBoolean("isDouble"));
        orderInfo.setUserType(json.optInt("userType"));

        // JSON keys here must match the response spelling exactly, for example noZkouPice and
        // allCutPice. A key that does not match is treated as absent.
        orderInfo.setNoZkouPrice(ResponseHandler.roundTwoDecimals(json.optDouble("noZkouPice")));
        orderInfo.setCutBookPrice(ResponseHandler.roundTwoDecimals(json.optDouble("cutBookPrice")));
        // The key isFullCut maps to the field fullCut, and the red bag flags below follow the same
        // pattern.
        orderInfo.setFullCut(json.optBoolean("isFullCut"));
        orderInfo.setAllCutPrice(ResponseHandler.roundTwoDecimals(json.optDouble("allCutPice")));
        orderInfo.setUseCourseRedBag(json.optBoolean("isUseCourseRedBag"));
        orderInfo.setCourseRedBagPrice(ResponseHandler.roundTwoDecimals(json.optDouble("courseRedBagPirce")));
        orderInfo.setUseExamRedBag(json.optBoolean("isUseExamRedBag"));
        orderInfo.setExamRedBagPrice(ResponseHandler.roundTwoDecimals(json.optDouble("examRedBagPirce")));
        // The integral values are kept as ints: isShowInte goes to showInte, and allIntegral,
        // deduction, maxDeduction and useInte become 0 when absent. A fractional value is
        // truncated, so 12.7 becomes 12.
        orderInfo.setShowInte(json.optInt("isShowInte"));
        orderInfo.setIsUseInte(json.optInt("isUseInte"));
        orderInfo.setAllIntegral(json.optInt("allIntegral"));
        orderInfo.setDeduction(json.optInt("deduction"));
        orderInfo.setMaxDeduction(json.optInt("maxDeduction"));
        orderInfo.setUseInte(json.optInt("useInte"));
        orderInfo.setYhqPrice(ResponseHandler.roundTwoDecimals(json.optDouble("yhqPirce")));
        orderInfo.setYhqHtml(json.optString("yhqHtml"));
        // dateSecond is a long, so values beyond the int range are kept intact.
        orderInfo.setDateSecond(json.optLong("dateSecond"));
        orderInfo.setCouponHtml(json.optString("couponHtml"));
        orderInfo.setInviteCode(json.optString("inviteCode"));
        orderInfo.setInvitePrice(ResponseHandler.roundTwoDecimals(json.optDouble("invitePrice")));
        orderInfo.setBmTime(json.optString("bmTime"));
        orderInfo.setActivityTopHtml(json.optString("activityTopHtml"));

        return orderInfo;
    }

    public String getActivityTopHtml() {
        return activityTopHtml;
    }

    public void setActivityTopHtml(String activityTopHtml) {
        this.activityTopHtml = activityTopHtml;
    }

    public String getBmTime() {
        return bmTime;
    }

    public void setBmTime(String bmTime) {
        this.bmTime = bmTime;
    }

    /**
     * Appends to shopList; fromJson calls it once for each shopList element.
     */
    public void addShop(ShopItem shop) {
        this.shopList.add(shop);
    }

    public List<CouponGroup> getDetails() {
        return details;
    }

    /**
     * Appends to details; fromJson calls it once for each element of the details array.
     */
    public void addDetail(CouponGroup detail) {
        this.details.add(detail);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public void setFromWeb(String fromWeb) {
        this.fromWeb = fromWeb;
    }

    public void setHaveBook(boolean isHaveBook) {
        this.isHaveBook = isHaveBook;
    }

    public void setOrdersTypes(double ordersTypes) {
        this.ordersTypes = ordersTypes;
    }

    public void setStateTf(int stateTf) {
        this.stateTf = stateTf;
    }

    public void setDateSecond(long dateSecond) {
        this.dateSecond = dateSecond;
    }

    public void setDouble(boolean aDouble) {
        isDouble = aDouble;
    }

    public void setBookPrice(double bookPrice) {
        this.bookPrice = bookPrice;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setNoZkouPrice(double noZkouPrice) {
        this.noZkouPrice = noZkouPrice;
    }

    public void setCutBookPrice(double cutBookPrice) {
        this.cutBookPrice = cutBookPrice;
    }

    public void setFullCut(boolean fullCut) {
        this.fullCut = fullCut;
    }

    /**
     * Returns the value read from the key allCutPice after rounding.
     */
    public double getAllCutPrice() {
        return allCutPrice;
    }

    public void setAllCutPrice(double allCutPrice) {
        this.allCutPrice = allCutPrice;
    }

    public void setUseCourseRedBag(boolean useCourseRedBag) {
        this.useCourseRedBag = useCourseRedBag;
    }

    public void setCourseRedBagPrice(double courseRedBagPrice) {
        this.courseRedBagPrice = courseRedBagPrice;
    }

    public void setUseExamRedBag(boolean useExamRedBag) {
        this.useExamRedBag = useExamRedBag;
    }

    public void setExamRedBagPrice(double examRedBagPrice) {
        this.examRedBagPrice = examRedBagPrice;
    }

    public int getShowInte() {
        return showInte;
    }

    public void setShowInte(int showInte) {
        this.showInte = showInte;
    }

    /**
     * isUseInte is an int flag read with optInt, not a boolean like the red bag use flags.
     */
    public int getIsUseInte() {
        return isUseInte;
    }

    public void setIsUseInte(int isUseInte) {
        this.isUseInte = isUseInte;
    }

    public int getAllIntegral() {
        return allIntegral;
    }

    public void setAllIntegral(int allIntegral) {
        this.allIntegral = allIntegral;
    }

    public int getDeduction() {
        return deduction;
    }

    public void setDeduction(int deduction) {
        this.deduction = deduction;
    }

    /**
     * maxDeduction and deduction are independent ints as read; nothing here limits deduction to
     * maxDeduction.
     */
    public int getMaxDeduction() {
        return maxDeduction;
    }

    public void setMaxDeduction(int maxDeduction) {
        this.maxDeduction = maxDeduction;
    }

    public int getUseInte() {
        return useInte;
    }

    public void setUseInte(int useInte) {
        this.useInte = useInte;
    }

    public void setYhqPrice(double yhqPrice) {
        this.yhqPrice = yhqPrice;
    }

    public void setYhqHtml(String yhqHtml) {
        this.yhqHtml = yhqHtml;
    }

    /**
     * Returns 0 when the response had no dateSecond key.
     */
    public long getDateSecond() {
        return dateSecond;
    }

    public String getCouponHtml() {
        return couponHtml;
    }

    public void setCouponHtml(String couponHtml) {
        this.couponHtml = couponHtml;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInvitePrice(double invitePrice) {
        this.invitePrice = invitePrice;
    }

    /**
     * Holds the rounded payMoney value, or 0.0 on an OrderInfo that fromJson never filled.
     */
    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setActualMoney(double actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setCourseMoney(double courseMoney) {
        this.courseMoney = courseMoney;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setIntegralPrice(double integralPrice) {
        this.integralPrice = integralPrice;
    }

    public void setExamProductPrice(double examProductPrice) {
        this.examProductPrice = examProductPrice;
    }

    public void setMyClassPrice(double myClassPrice) {
        this.myClassPrice = myClassPrice;
    }

    public void setPreprice(double preprice) {
        this.prepice = preprice;
    }
}
