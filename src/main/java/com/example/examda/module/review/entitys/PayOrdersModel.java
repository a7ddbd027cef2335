/*
 * Holds one pay order's data as plain fields with getters and setters, filled in a single step by
 * getPayOrdersModel, which hands a JSON string to Gson. Gson matches JSON keys against the field
 * names themselves, not the accessor names, so a key must be spelled exactly as a field is
 * declared, such as isHaveBook or redBagPirce. Keys with no matching field are skipped, and fields
 * with no key keep 0, false or null. The nested shopList, couponList and inviteList are built from
 * JSON arrays using each list's declared element type.
 */
package com.example.examda.module.review.entitys;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class PayOrdersModel implements Serializable{

	/**
	 * Sets the Java serialization version, so objects written under a different value fail to read
	 * back; Gson ignores it because it is static.
	 */
	private static final long serialVersionUID = 8021918492896418304L;

	private String ordersId;
	
	private int ordersType;
	
	private String huoDongHtml;
	
	private String bmTime;
	
	private int stateTf,userType;

	private String tel, trueName, userName, address;

	private double money;

	private double payMoney;
	
	/**
	 * Gson fills this from a key named isHaveBook, while the bean accessors are isHaveBook() and
	 * setHaveBook(), so renaming the field changes the JSON key that is expected.
	 */
	private boolean isHaveBook;
	
	private int integral;
	
	private int types;
	
	/**
	 * These flags, like every int field here, must arrive as JSON numbers or numeric strings; a
	 * JSON true or false, or a fraction such as 1.5, makes getPayOrdersModel throw.
	 */
	private int isShowRedBag,isShowInte;
	
	private String inviteCode;
	
	private String redBagId;
	
	private double redBagPirce;
	
	private int isUseRedBag;
	
	private int isUseInte;
	//用户拥有的积分
	private int allIntegral;
	
	private double deduction;
	
	private double maxDeduction;
	
	private int useInte;
	
	private int showCoupon;
	
	private int couponVison;
	
	private int dateSecond;
	
	private String couponHtml;
	
	/**
	 * All these amounts are double, so a JSON integer such as 30 arrives as 30.0 and a missing key
	 * leaves 0.0.
	 */
	private double preprice, bookPirce, myClassPirce, courseMoney, actualMoney,examProductPirce,integralPirce,yhqPirce,invitePrice;
	
	/**
	 * appCutPirce is an int, unlike the other price fields, so a JSON value with a fraction for it
	 * makes parsing throw rather than round.
	 */
	private int appCutPirce,yhqGuoQi,isUseCoupon;
	
	private String yhqHtml,appCutHtml;
	
	/**
	 * Stays null, not empty, when the JSON has no shopList key; each array element becomes a
	 * ShopModel whose fields are matched by name in the same way.
	 */
	private List<ShopModel> shopList;
	
	/**
	 * Null when the key is absent; Gson builds the elements as CouponModel objects because of the
	 * declared generic type.
	 */
	private List<CouponModel> couponList;
	
	/**
	 * Has the same element type as couponList, but is filled only from the separate inviteList
	 * key.
	 */
	private List<CouponModel> inviteList;
	
	/**
	 * Returns the same constant that Java serialization checks; no instance state is involved.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getOrdersId() {
		return ordersId;
	}

	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}

	public int getOrdersType() {
		return ordersType;
	}
	
	public String getHuoDongHtml() {
		return huoDongHtml;
	}

	public void setHuoDongHtml(String huoDongHtml) {
		this.huoDongHtml = huoDongHtml;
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

	public int getStateTf() {
		return stateTf;
	}

	public void setStateTf(int stateTf) {
		this.stateTf = stateTf;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public double getPreprice() {
		return preprice;
	}

	public void setPreprice(double preprice) {
		this.preprice = preprice;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getBookPirce() {
		return bookPirce;
	}

	public void setBookPirce(double bookPirce) {
		this.bookPirce = bookPirce;
	}

	public double getMyClassPirce() {
		return myClassPirce;
	}

	public void setMyClassPirce(double myClassPirce) {
		this.myClassPirce = myClassPirce;
	}

	public double getCourseMoney() {
		return courseMoney;
	}

	public void setCourseMoney(double courseMoney) {
		this.courseMoney = courseMoney;
	}

	public double getActualMoney() {
		return actualMoney;
	}

	public void setActualMoney(double actualMoney) {
		this.actualMoney = actualMoney;
	}

	public double getExamProductPirce() {
		return examProductPirce;
	}

	public void setExamProductPirce(double examProductPirce) {
		this.examProductPirce = examProductPirce;
	}

	public double getIntegralPirce() {
		return integralPirce;
	}

	public void setIntegralPirce(double integralPirce) {
		this.integralPirce = integralPirce;
	}

	public double getYhqPirce() {
		return yhqPirce;
	}

	public void setYhqPirce(double yhqPirce) {
		this.yhqPirce = yhqPirce;
	}

	public int getAppCutPirce() {
		return appCutPirce;
	}

	public void setAppCutPirce(int appCutPirce) {
		this.appCutPirce = appCutPirce;
	}

	public String getYhqHtml() {
		return yhqHtml;
	}

	public void setYhqHtml(String yhqHtml) {
		this.yhqHtml = yhqHtml;
	}

	public int getYhqGuoQi() {
		return yhqGuoQi;
	}

	public void setYhqGuoQi(int yhqGuoQi) {
		this.yhqGuoQi = yhqGuoQi;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	/**
	 * Bean-style accessor for the isHaveBook field; Gson reads and writes the field directly and
	 * does not call it.
	 */
	public boolean isHaveBook() {
		return isHaveBook;
	}

	public void setHaveBook(boolean isHaveBook) {
		this.isHaveBook = isHaveBook;
	}

	public int getIntegral() {
		return integral;
	}

	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public int getTypes() {
		return types;
	}

	public void setTypes(int types) {
		this.types = types;
	}

	public int getIsShowRedBag() {
		return isShowRedBag;
	}

	public void setIsShowRedBag(int isShowRedBag) {
		this.isShowRedBag = isShowRedBag;
	}

	public int getIsShowInte() {
		return isShowInte;
	}

	public void setIsShowInte(int isShowInte) {
		this.isShowInte = isShowInte;
	}

	public String getRedBagId() {
		return redBagId;
	}

	public void setRedBagId(String redBagId) {
		this.redBagId = redBagId;
	}

	public double getRedBagPirce() {
		return redBagPirce;
	}

	public void setRedBagPirce(double redBagPirce) {
		this.redBagPirce = redBagPirce;
	}

	public int getIsUseRedBag() {
		return isUseRedBag;
	}

	public void setIsUseRedBag(int isUseRedBag) {
		this.isUseRedBag = isUseRedBag;
	}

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

	public double getDeduction() {
		return deduction;
	}

	public void setDeduction(double deduction) {
		this.deduction = deduction;
	}

	public double getMaxDeduction() {
		return maxDeduction;
	}

	public void setMaxDeduction(double maxDeduction) {
		this.maxDeduction = maxDeduction;
	}

	public int getUseInte() {
		return useInte;
	}

	public void setUseInte(int useInte) {
		this.useInte = useInte;
	}

	public int getShowCoupon() {
		return showCoupon;
	}

	public void setShowCoupon(int showCoupon) {
		this.showCoupon = showCoupon;
	}

	public int getCouponVison() {
		return couponVison;
	}

	public void setCouponVison(int couponVison) {
		this.couponVison = couponVison;
	}

	public int getDateSecond() {
		return dateSecond;
	}

	public void setDateSecond(int dateSecond) {
		this.dateSecond = dateSecond;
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

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public double getInvitePrice() {
		return invitePrice;
	}

	public void setInvitePrice(double invitePrice) {
		this.invitePrice = invitePrice;
	}

	/**
	 * Returns the list Gson built, not a copy, so changes made through it alter this model; it is
	 * null if the JSON had no shopList.
	 */
	public List<ShopModel> getShopList() {
		return shopList;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getShopList.
	 */
	public void setShopList(List<ShopModel> shopList) {
		this.shopList = shopList;
	}

	public List<CouponModel> getCouponList() {
		return couponList;
	}

	public void setCouponList(List<CouponModel> couponList) {
		this.couponList = couponList;
	}

	public List<CouponModel> getInviteList() {
		return inviteList;
	}

	public void setInviteList(List<CouponModel> inviteList) {
		this.inviteList = inviteList;
	}

	public int getIsUseCoupon() {
		return isUseCoupon;
	}

	public void setIsUseCoupon(int isUseCoupon) {
		this.isUseCoupon = isUseCoupon;
	}

	public String getAppCutHtml() {
		return appCutHtml;
	}

	public void setAppCutHtml(String appCutHtml) {
		this.appCutHtml = appCutHtml;
	}

	/**
	 * Creates a new Gson on every call and has it build the instance through the implicit
	 * no-argument constructor, then set the fields by reflection. Example:
	 * {"ordersId":"A1","money":12.5,"shopList":[{"name":"x"}]} yields ordersId A1, money 12.5 and
	 * a one-element shopList whose ShopModel has name x, with every other field at its default. A
	 * null input returns null; malformed JSON or a type mismatch throws JsonSyntaxException.
	 */
	public static PayOrdersModel getPayOrdersModel(String jsonstr) {
		Gson gson = new Gson();
		PayOrdersModel model = gson.fromJson(jsonstr, PayOrdersModel.class);
		return model;
	}

}
