/*
 * Carries a single news article's detail as decoded by Gson from a JSON object, each field named
 * exactly after its JSON key. Unlike the other entities in this package it does not implement
 * Serializable, so it cannot go where a Serializable is required. Getters return stored values as
 * they are, except getImgList, which replaces a null list with an empty one.
 */
package com.example.examda.module.information.entitys;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailEntity {
	private String domain;

	private String description;

	private String keywords;

	private String summary;

	private String addDate;

	private String content;

	private String author;

	private String cnzz;

	private int digg;

	private int newsId;

	private int reviewNum;

	private String picPath;

	private String title;

	private String subTitle;

	private List<String> specialList;

	/**
	 * Read through getCollectState rather than an is-prefixed getter; Gson reads the field
	 * directly, so the getter's name does not affect parsing, and a missing key leaves it false.
	 */
	private boolean collectState;
	
	/**
	 * 新闻内容中所有的图片
	 */
	private List<String> imgList;
	
	/**
     * 新闻的分享地址
     */
    private String newShareUrl;
    
    /**
     *  专栏新闻地址
     */
    private String specialNewUrl;

	public String getNewShareUrl() {
		return newShareUrl;
	}

	public void setNewShareUrl(String newShareUrl) {
		this.newShareUrl = newShareUrl;
	}

	public String getSpecialNewUrl() {
		return specialNewUrl;
	}

	public void setSpecialNewUrl(String specialNewUrl) {
		this.specialNewUrl = specialNewUrl;
	}

	/**
	 * 解析新闻详情数据
	 */
	public static NewsDetailEntity getNewsDetailEntity(String data){
		// Each call creates its own Gson; malformed JSON raises JsonSyntaxException, and a JSON
		// number too large for an int under newsId, digg or reviewNum also makes the parse fail.
		Gson gson = new Gson();

		return gson.fromJson(data, NewsDetailEntity.class);
	}

	public void setDomain(String domain){
		this.domain = domain;
	}
	
	public String getDomain(){
		return domain;
	}

	public void setDescription(String description){
		this.description = description;
	}
	
	public String getDescription(){
		return description;
	}

	public void setKeywords(String keywords){
		this.keywords = keywords;
	}
	
	public String getKeywords(){
		return keywords;
	}

	public void setSummary(String summary){
		this.summary = summary;
	}
	
	public String getSummary(){
		return summary;
	}

	public void setAddDate(String addDate){
		this.addDate = addDate;
	}
	
	public String getAddDate(){
		return addDate;
	}

	public void setContent(String content){
		this.content = content;
	}
	
	public String getContent(){
		return content;
	}

	public void setAuthor(String author){
		this.author = author;
	}
	
	public void setCnzz(String cnzz){
		this.cnzz = cnzz;
	}
	
	public String getCnzz(){
		return cnzz;
	}
	
	public String getAuthor(){
		return author;
	}

	public void setDigg(int digg){
		this.digg = digg;
	}
	
	public int getDigg(){
		return digg;
	}

	public void setNewsId(int newsId){
		this.newsId = newsId;
	}
	
	public int getNewsId(){
		return newsId;
	}

	public void setReviewNum(int reviewNum){
		this.reviewNum = reviewNum;
	}
	
	public int getReviewNum(){
		return reviewNum;
	}

	public void setPicPath(String picPath){
		this.picPath = picPath;
	}
	
	public String getPicPath(){
		return picPath;
	}

	public void setTitle(String title){
		this.title = title;
	}
	
	public String getTitle(){
		return title;
	}

	public void setSubTitle(String subTitle){
		this.subTitle = subTitle;
	}
	
	public String getSubTitle(){
		return subTitle;
	}

	public void setSpecialList(List<String> specialList){
		this.specialList = specialList;
	}
	
	public List<String> getSpecialList(){
		return specialList;
	}

	public void setCollectState(boolean collectState){
		this.collectState = collectState;
	}
	
	public boolean getCollectState(){
		return collectState;
	}

	public void setImgList(List<String> imgList){
		this.imgList = imgList;
	}
	
	public List<String> getImgList(){
		// When no list is set, a new empty ArrayList is returned on every call without being
		// stored, so items added to that result are lost; adding must go through setImgList.
		return imgList == null ? new ArrayList<String>() : imgList;
	}

	@Override
	public String toString() {
		// Lists print through List.toString and a null list prints as "null"; newShareUrl and
		// specialNewUrl are not part of the output.
		return "[domain=" + domain + ", description=" + description
				+ ", keywords=" + keywords + ", summary=" + summary
				+ ", addDate=" + addDate + ", content=" + content
				+ ", author=" + author + ", cnzz=" + cnzz + ",digg=" + digg
				+ ", newsId=" + newsId + ", reviewNum=" + reviewNum
				+ ", picPath=" + picPath + ", title=" + title + ", subTitle="
				+ subTitle + ", specialList=" + specialList + ", collectState="
				+ collectState + ", imgList=" + imgList +"]";
	}

}
