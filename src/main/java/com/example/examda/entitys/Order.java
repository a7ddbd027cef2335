/*
 * Represents one order, filled from a JSON object by fromJson. It first copies the scalar keys
 * into fields, then appends nested items from three optional arrays. Products from "shopList" and
 * then "orderMyClassList" go into one shared list in that order, and entries of "huoDongList"
 * become Coupon2 activities. Missing keys do not throw: strings become "", ints 0 and doubles NaN.
 * Several price keys are spelled with "Pirce" in the JSON, and the reads only find their values
 * under those exact names.
 */
package com.example.examda.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Order {
	private String ordersId;
	/**
	 * Money amounts arrive as text in some fields (courseMoney, actualMoney, money) and as numbers
	 * in others (payMoney, redBagPrice, deduction); the text fields are not converted here.
	 */
	private String courseMoney;
	private int stateTf;
	private int yhqPrice;
	private int cutPrice;
	private int ordersType;
	private String bmTime;
	private String tel;
	private String trueName;
	private String userName;
	private int preprice;
	private String address;
	private String bookPrice;
	private String myClassPrice;
	private String actualMoney;
	private int appCutPrice;
	private String yhqHtml;
	private String money;
	private double payMoney;
	private String isHaveBook;
	private String integral;
	/**
	 * yhqGuoQi and the isShow/isUse flags are plain ints from optInt, 0 when missing.
	 */
	private int yhqGuoQi;
	private int types;
	/**
	 * Holds items from both "shopList" and "orderMyClassList"; nothing in Order records which
	 * array each came from.
	 */
	private List<Product> products = new ArrayList<Product>();
	private List<Coupon2> activities = new ArrayList<Coupon2>();
	private int isShowRedBag;
	private int isShowInte;
	private String redBagId;
	private double redBagPrice;
	private int isUseRedBag;
	private int isUseInte;
	private String allIntegral;
	private double deduction;
	private String maxDeduction;
	private String useInte;
	private int showCoupon;

	public static Order fromJson(JSONObject json) {
		Order order = new Order();
		order.setOrdersId(json.optString("ordersId"));
		order.setCourseMoney(json.optString("courseMoney"));
		order.setStateTf(json.optInt("stateTf"));
		// Read from "yhqPirce"; an absent key leaves the field at 0.
		order.setYhqPrice(json.optInt("yhqPirce"));
		order.setCutPrice(json.optInt("cutPirce"));
		order.setOrdersType(json.optInt("ordersType"));
		order.setBmTime(json.optString("bmTime"));
		order.setTel(json.optString("tel"));
		order.setTrueName(json.optString("trueName"));
		order.setUserName(json.optString("userName"));
		order.setPreprice(json.optInt("preprice"));
		order.setAddress(json.optString("address"));
		order.setBookPrice(json.optString("bookPirce"));
		order.setMyClassPrice(json.optString("myClassPirce"));
		order.setActualMoney(json.optString("actualMoney"));
		order.setAppCutPrice(json.optInt("appCutPirce"));
		order.setYhqHtml(json.optString("yhqHtml"));
		order.setMoney(json.optString("money"));
		// optDouble returns NaN for a missing or non-numeric "payMoney", so getPayMoney can return
		// NaN rather than 0; check it with Double.isNaN, not == 0.
		order.setPayMoney(json.optDouble("payMoney"));
		order.setIsHaveBook(json.optString("isHaveBook"));
		order.setIntegral(json.optString("integral"));
		order.setYhqGuoQi(json.optInt("yhqGuoQi"));
		order.setTypes(json.optInt("types"));
		order.setIsShowRedBag(json.optInt("isShowRedBag"));
		order.setIsShowInte(json.optInt("isShowInte"));
		order.setRedBagId(json.optString("redBagId"));
		// The same NaN default applies to redBagPrice here and to deduction below.
		order.setRedBagPrice(json.optDouble("redBagPirce"));
		order.setIsUseRedBag(json.optInt("isUseRedBag"));
		order.setIsUseInte(json.optInt("isUseInte"));
		order.setAllIntegral(json.optString("allIntegral"));
		order.setDeduction(json.optDouble("deduction"));
		order.setMaxDeduction(json.optString("maxDeduction"));
		order.setUseInte(json.optString("useInte"));
		order.setShowCoupon(json.optInt("showCoupon"));
		// optJSONArray returns null when the key is absent or not an array, so each list is simply
		// skipped in that case.
		JSONArray array = json.optJSONArray("shopList");
		if (array != null)
			for (int i = 0; i < array.length(); i++) {
				// Each element must be a JSON object; any other value throws ClassCastException
				// and no Order is returned.
				order.addProduct(Product.fromJson((JSONObject) array.opt(i)));
			}
		// The variable is reused, and products from this array are appended after the shopList
		// ones: for 2 shop items and 1 class item, getProducts has 3 entries with the class item
		// last.
		array = json.optJSONArray("orderMyClassList");
		if (array != null)
			for (int i = 0; i < array.length(); i++) {
				order.addProduct(Product.fromJson((JSONObject) array.opt(i)));
			}
		array = json.optJSONArray("huoDongList");
		if (array != null)
			for (int i = 0; i < array.length(); i++) {
				// Each activity is parsed by Coupon2.fromJson, so its price is read from that
				// class's "pirce" key.
				order.addActivity(Coupon2.fromJson((JSONObject) array.opt(i)));
			}
		return order;
	}

	public void setShowCoupon(int showCoupon) {
		this.showCoupon = showCoupon;
	}

	public void setUseInte(String useInte) {
		this.useInte = useInte;
	}

	public void setIsShowRedBag(int isShowRedBag) {
		this.isShowRedBag = isShowRedBag;
	}

	public void setIsShowInte(int isShowInte) {
		this.isShowInte = isShowInte;
	}

	public void setRedBagId(String redBagId) {
		this.redBagId = redBagId;
	}

	public void setRedBagPrice(double redBagPrice) {
		this.redBagPrice = redBagPrice;
	}

	public void setIsUseRedBag(int isUseRedBag) {
		this.isUseRedBag = isUseRedBag;
	}

	public void setIsUseInte(int isUseInte) {
		this.isUseInte = isUseInte;
	}

	public void setAllIntegral(String allIntegral) {
		this.allIntegral = allIntegral;
	}

	public void setDeduction(double deduction) {
		this.deduction = deduction;
	}

	public void setMaxDeduction(String maxDeduction) {
		this.maxDeduction = maxDeduction;
	}

	public int getTypes() {
		return types;
	}

	public void setTypes(int types) {
		this.types = types;
	}

	public String getOrdersId() {
		return ordersId;
	}

	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}

	public void setCourseMoney(String courseMoney) {
		this.courseMoney = courseMoney;
	}

	public int getStateTf() {
		return stateTf;
	}

	public void setStateTf(int stateTf) {
		this.stateTf = stateTf;
	}

	public int getYhqPrice() {
		return yhqPrice;
	}

	public void setYhqPrice(int yhqPrice) {
		this.yhqPrice = yhqPrice;
	}

	public int getCutPrice() {
		return cutPrice;
	}

	public void setCutPrice(int cutPrice) {
		this.cutPrice = cutPrice;
	}

	public void setOrdersType(int ordersType) {
		this.ordersType = ordersType;
	}

	public String getBmTime() {
		return bmTime;
	}

	public void setBmTime(String bmTime) {
		this.bmTime = bmTime;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getPreprice() {
		return preprice;
	}

	public void setPreprice(int preprice) {
		this.preprice = preprice;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBookPrice(String bookPrice) {
		this.bookPrice = bookPrice;
	}

	public void setMyClassPrice(String myClassPrice) {
		this.myClassPrice = myClassPrice;
	}

	public String getActualMoney() {
		return actualMoney;
	}

	public void setActualMoney(String actualMoney) {
		this.actualMoney = actualMoney;
	}

	public int getAppCutPrice() {
		return appCutPrice;
	}

	public void setAppCutPrice(int appCutPrice) {
		this.appCutPrice = appCutPrice;
	}

	public void setYhqHtml(String yhqHtml) {
		this.yhqHtml = yhqHtml;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	public void setIsHaveBook(String isHaveBook) {
		this.isHaveBook = isHaveBook;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public void setYhqGuoQi(int yhqGuoQi) {
		this.yhqGuoQi = yhqGuoQi;
	}

	/**
	 * Returns the live list; additions by callers become part of this order.
	 */
	public List<Product> getProducts() {
		return products;
	}

	public void addProduct(Product product) {
		products.add(product);
	}

	/**
	 * Returns the live list, as getProducts does; it is filled only from "huoDongList" or through
	 * addActivity.
	 */
	public List<Coupon2> getActivities() {
		return activities;
	}

	public void addActivity(Coupon2 activity) {
		activities.add(activity);
	}
}
