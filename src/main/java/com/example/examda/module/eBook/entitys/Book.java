/*
 * Holds one book record built from a server JSON object: print and e-book prices, descriptive
 * text, cover image, editors, purchase flag, add time and the coupon types it accepts. fromJson is
 * the single entry point that fills the fields through the setters, and the callbacks in the
 * remote package call it for each element of a reply's list array. Only the org.json opt accessors
 * are used, so missing keys never throw and an incomplete object still yields a Book holding
 * default values.
 */
package com.example.examda.module.eBook.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Book {
	private String bookId;
	private double oldPrice;// 原价
	private double goodPrice;
	private double ebookOldPrice;
	private double ebookGoodPrice;
	private String addTime;
	/**
	 * Created with the object so addDiscount can append without a null check; getDiscount hands
	 * out this same list, so a caller that edits it changes the book.
	 */
	private List<String> discount = new ArrayList<String>();; // 支持的优惠券类型
	private String ebookId;
	private String subtitle;
	

	/**
	 * Missing keys fall back to org.json defaults: an empty string for text, 0 for types, false
	 * for isBuy and NaN for the four prices, so a missing price shows up as NaN rather than 0. A
	 * null json argument throws NullPointerException on the first read.
	 */
	public static Book fromJson(JSONObject json) {
		Book book = new Book();
		book.setBookId(json.optString(""));
		book.setBookName(json.optString("bookName"));
		book.setBookContent(json.optString("bookContent"));
		book.setClassId(json.optString("classId"));
		book.setBookImg(json.optString("bookImg"));
		book.setEditor(json.optString("editor"));
		book.setTypes(json.optInt("types"));
		book.setGroupEditor(json.optString("groupEditor"));
		book.setBuy(json.optBoolean("isBuy"));
		book.setOldPrice(json.optDouble("oldPrice"));
		book.setGoodPrice(json.optDouble("goodPrice"));
		book.setEbookOldPrice(json.optDouble("ebookOldPrice"));
		book.setEbookGoodPrice(json.optDouble("ebookGoodPrice"));
		book.setAddTime(json.optString("addTime"));
		// The discount array is optional; when it is absent the list stays empty, and each entry
		// goes through optString, so a number such as 3 is stored as the text "3".
		JSONArray jsonDiscount = json.optJSONArray("discount");
		if (jsonDiscount != null) {
			for (int i = 0; i < jsonDiscount.length(); i++) {
				book.addDiscount(jsonDiscount.optString(i));
			}
		}
		book.setEbookId(json.optString("ebookId"));
		book.setSubtitle(json.optString("subtitle"));

		return book;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	private String bookName;

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	private String bookContent;
	private String classId;// 课程班级ID
	private String bookImg;// 封面图片
	private String editor;// 编辑者
	private int types;// 类型
	private String groupEditor; // 编辑者

	public String getBookContent() {
		return bookContent;
	}

	public void setBookContent(String bookContent) {
		this.bookContent = bookContent;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getBookImg() {
		return bookImg;
	}

	public void setBookImg(String bookImg) {
		this.bookImg = bookImg;
	}

	public String getEditor() {
		return editor;
	}

	public void setEditor(String editor) {
		this.editor = editor;
	}

	public int getTypes() {
		return types;
	}

	public void setTypes(int types) {
		this.types = types;
	}

	public String getGroupEditor() {
		return groupEditor;
	}

	public void setGroupEditor(String groupEditor) {
		this.groupEditor = groupEditor;
	}

	/**
	 * Paired with isBuy() and setBuy in bean style; fromJson fills it from the isBuy key.
	 */
	private boolean isBuy;

	public boolean isBuy() {
		return isBuy;
	}

	public void setAddTime(String addTime){
		this.addTime=addTime;
	}
	
	public void setBuy(boolean isBuy) {
		this.isBuy = isBuy;
	}

	public double getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}

	public double getGoodPrice() {
		return goodPrice;
	}

	public void setGoodPrice(double goodPrice) {
		this.goodPrice = goodPrice;
	}

	public double getEbookOldPrice() {
		return ebookOldPrice;
	}

	public void setEbookOldPrice(double ebookOldPrice) {
		this.ebookOldPrice = ebookOldPrice;
	}

	public double getEbookGoodPrice() {
		return ebookGoodPrice;
	}

	public void setEbookGoodPrice(double ebookGoodPrice) {
		this.ebookGoodPrice = ebookGoodPrice;
	}

	public void setEbookId(String ebookId) {
		this.ebookId = ebookId;
	}

	public List<String> getDiscount() {
		return discount;
	}

	public void addDiscount(String discount) {
		this.discount.add(discount);
	}

	public String getEbookId() {
		return ebookId;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

}
