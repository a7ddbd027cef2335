/*
 * Serializable value object for one video: its id, name, URL and sharpness value, plus a list of
 * child VideoEntity items. Both constructors start the child list empty, and no setter replaces
 * it, so getData never returns null. getData hands out the live list, and addData appends to that
 * same list.
 */
package com.example.examda.module.newVideo.entitys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 
 * 视频详情实体
 */
public class VideoEntity implements Serializable {

	private static final long serialVersionUID = -8670708711764185056L;
	private String name;
	private String id;
	private String url;
	private List<VideoEntity> data;
	private int sharpness; // 清晰度

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public VideoEntity() {
		this.data = new ArrayList<VideoEntity>();
	}
	
	public VideoEntity(String id, String name, String url, int sharpness) {
		this.id = id;
		this.name = name;
		this.url = url;
		this.sharpness = sharpness;
		this.data = new ArrayList<VideoEntity>();
	}

	public int getSharpness() {
		return sharpness;
	}

	public void setSharpness(int sharpness) {
		this.sharpness = sharpness;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<VideoEntity> getData() {
		return data;
	}

	/**
	 * Appends without any null or duplicate check, so the same entity can appear more than once.
	 */
	public void addData(VideoEntity entity) {
		this.data.add(entity);
	}

}
