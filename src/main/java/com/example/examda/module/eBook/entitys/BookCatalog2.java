/*
 * Represents one chapter of an e-book as returned by the content endpoint, with its place in the
 * catalog, links to the neighbouring chapters and the chapter text. getBookCatalog builds it from
 * a JSON object through the setters, and setContent decrypts the text as it stores it, so
 * getContent gives the decrypted text whenever decryption worked. The isBuy flag and the chapter
 * ids are kept as plain strings and booleans with no checks.
 */
package com.example.examda.module.eBook.entitys;

import android.annotation.SuppressLint;

import com.bravoza.library.methods.crypto.Decryptor;
import com.bravoza.library.methods.util.DigestUtil;

import org.json.JSONObject;

//电子书目录
@SuppressLint("DefaultLocale")
public class BookCatalog2 {
	private String bookId;
	private String catalogId;
	private int orderId;
	private int isFree;
	private String title;
	private String content; //比较特殊 需要解密
	private int catalogCount;
	private int catalogIndex;
	private String nextCatalogId;
	private String prevCatalogId;
	private boolean isBuy; //是否已购买
	
	/**
	 * Every key is optional: absent text becomes an empty string, absent numbers 0 and isBuy
	 * false. The content value goes through setContent, so parsing a chapter also decrypts it.
	 */
	public static BookCatalog2 getBookCatalog(JSONObject json){
		BookCatalog2 catalog = new BookCatalog2();
		catalog.setBookId(json.optString(""));
		catalog.setCatalogId(json.optString("catalogId"));	
		catalog.setCatalogCount(json.optInt("catalogCount"));
		catalog.setCatalogIndex(json.optInt("catalogIndex"));		
		catalog.setOrderId(json.optInt("orderId"));
		catalog.setIsFree(json.optInt("isFree"));	
		catalog.setTitle(json.optString("title"));
		catalog.setContent(json.optString("content"));
		catalog.setNextCatalogId(json.optString("nextCatalogId"));
		catalog.setPrevCatalogId(json.optString("prevCatalogId"));
		catalog.setBuy(json.optBoolean("isBuy"));
		return catalog;
	}

	public boolean isBuy() {
		return isBuy;
	}

	public void setBuy(boolean isBuy) {
		this.isBuy = isBuy;
	}

	public int getCatalogCount() {
		return catalogCount;
	}

	public void setCatalogCount(int catalogCount) {
		this.catalogCount = catalogCount;
	}

	public int getCatalogIndex() {
		return catalogIndex;
	}

	public void setCatalogIndex(int catalogIndex) {
		this.catalogIndex = catalogIndex;
	}

	public String getNextCatalogId() {
		return nextCatalogId;
	}

	public void setNextCatalogId(String nextCatalogId) {
		this.nextCatalogId = nextCatalogId;
	}

	public String getPrevCatalogId() {
		return prevCatalogId;
	}

	public void setPrevCatalogId(String prevCatalogId) {
		this.prevCatalogId = prevCatalogId;
	}


	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getCatalogId() {
		return catalogId;
	}

	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	

	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}

	

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Decryption runs on every call, even for text that is already plain; the key is the first
	 * eight characters of a digest, lowercased, then turned into bytes with the platform default
	 * charset.
	 */
	public void setContent(String content) {
		String aKey = new DigestUtil().digest("").substring(0, 8).toLowerCase();
		Decryptor desObj = new Decryptor();
		String str = desObj.decrypt(content, aKey.getBytes());
		// When the decryptor returns null the input is kept as it is, so getContent returns the
		// raw value rather than null.
		if(str!=null)
			this.content = str;
		else
			this.content = content;
	}
}
