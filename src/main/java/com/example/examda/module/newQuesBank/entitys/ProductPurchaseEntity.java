/*
 * Parses one purchase record, with buyer details and dates, from JSON into a bean through the
 * static fromJson factory. Most string fields are normalised so that the literal text "null",
 * which a JSON null can turn into, is stored as an empty string, and callers get either real text
 * or an empty string.
 */
package com.example.examda.module.newQuesBank.entitys;

import org.json.JSONObject;

public class ProductPurchaseEntity {

	private String productId;
	private String productName;
	private String protocolId;
	private String title;
	private boolean autograph;
	private String buyDate;
	private int expires;
	private String expiresDate;
	private String userName;
	private String userIdCard;
	private String trueName;
	private String userPhone;
	private String autographDate;
	private String classId;
	private String className;
	
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProtocolId() {
		return protocolId;
	}
	public void setProtocolId(String protocolId) {
		this.protocolId = protocolId;
	}
	
	
	public void setTitle(String title) {
		this.title = title;
	}
	public void setAutograph(boolean autograph) {
		this.autograph = autograph;
	}
	public String getBuyDate() {
		return buyDate;
	}
	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}
	public void setExpires(int expires) {
		this.expires = expires;
	}
	public String getExpiresDate() {
		return expiresDate;
	}
	public void setExpiresDate(String expiresDate) {
		this.expiresDate = expiresDate;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserIdCard() {
		return userIdCard;
	}
	public void setUserIdCard(String userIdCard) {
		this.userIdCard = userIdCard;
	}
	public String getTrueName() {
		return trueName;
	}
	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public String getAutographDate() {
		return autographDate;
	}
	public void setAutographDate(String autographDate) {
		this.autographDate = autographDate;
	}
	
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public static ProductPurchaseEntity fromJson(JSONObject json) {
		ProductPurchaseEntity data = new ProductPurchaseEntity();
		// The flag comes from the key "isAutograph" and is false when that key is absent or not a
		// boolean.
		data.setAutograph(json.optBoolean("isAutograph"));
		// The pattern keeps any value except the exact text "null", which becomes an empty string:
		// "null" is stored as "", while "abc" is kept. A missing key already yields an empty
		// string from optString. The same test repeats for each name, date and contact field
		// below.
		data.setAutographDate(json.optString("autographDate") != null && !json.optString("autographDate").equals("null") ? json.optString("autographDate") : "");
		data.setBuyDate(json.optString("buyDate") != null && !json.optString("buyDate").equals("null") ? json.optString("buyDate") : "");
		// classId, productId and protocolId skip the "null" check, so these three keep whatever
		// optString returns, including the text "null".
		data.setClassId(json.optString("classId"));
		data.setClassName(json.optString("className") != null && !json.optString("className").equals("null") ? json.optString("className") : "");
		// expires is read as an int and defaults to 0. It is stored apart from the expiresDate
		// string, and neither is derived from the other.
		data.setExpires(json.optInt("expires"));
		data.setExpiresDate(json.optString("expiresDate") != null && !json.optString("expiresDate").equals("null") ? json.optString("expiresDate") : "");
		data.setProductId(json.optString("productId"));
		data.setProtocolId(json.optString("protocolId"));
		data.setProductName(json.optString("productName") != null && !json.optString("productName").equals("null") ? json.optString("productName") : "");
		// The title comes from the key spelled "titlte", not "title".
		data.setTitle(json.optString("titlte") != null && !json.optString("titlte").equals("null") ? json.optString("titlte") : "");
		data.setTrueName(json.optString("trueName") != null && !json.optString("trueName").equals("null") ? json.optString("trueName") : "");
		data.setUserIdCard(json.optString("userIdCard") != null && !json.optString("userIdCard").equals("null") ? json.optString("userIdCard") : "");
		data.setUserName(json.optString("userName") != null && !json.optString("userName").equals("null") ? json.optString("userName") : "");
		data.setUserPhone(json.optString("userPhone") != null && !json.optString("userPhone").equals("null") ? json.optString("userPhone") : "");

		return data;
	}
}
