package com.example.examda.module.information.entitys;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * One focus-map ad of the news home header. specialFlag works as on a news row: 2 opens linkUrl
 * in a web page, 1 a special page, anything else the news detail of id.
 */
public class AdFlashNewViewModel implements Serializable{

	private static final long serialVersionUID = 5261824739125704318L;

	/**
	 * 新闻ID
	 */
	private String id;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 图片地址
	 */
	private String picPath;

	/**
	 * 链接地址
	 */
	private String linkUrl;

	/**
	 * An absent value stays 0, which opens the news detail of id.
	 */
	private int specialFlag;

	/**
	 * Gson fills the private fields by their names. Null or empty data gives null, not an empty
	 * object.
	 */
	public static AdFlashNewViewModel getAdFlashNewViewModel(String data){
		Gson gson = new Gson();

		return gson.fromJson(data, AdFlashNewViewModel.class);
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public int getSpecialFlag() {
		return specialFlag;
	}
}
