package com.example.examda.module.information.entitys;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * One cell of the news home nav grid: the title picks the screen it opens.
 */
public class NavEntity implements Serializable{

	private static final long serialVersionUID = -2753309512093446615L;

	/**
	 * 栏目ID
	 */
	private String id;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 图标地址
	 */
	private String picPath;

	/**
	 * 链接地址
	 */
	private String linkUrl;

	/**
	 * Gson fills fields by name. Absent fields stay null, including the title that picks the
	 * screen.
	 */
	public static NavEntity getNavEntity(String data){
		Gson gson = new Gson();

		return gson.fromJson(data, NavEntity.class);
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
}
