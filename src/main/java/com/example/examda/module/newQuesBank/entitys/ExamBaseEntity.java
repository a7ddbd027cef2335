/*
 * Holds display and ranking data common to exam items as protected fields, which subclasses may
 * read directly. There is no parsing, so values arrive only through the setters and start as null
 * or 0.
 */
package com.example.examda.module.newQuesBank.entitys;

public class ExamBaseEntity {
	protected String title;//考试名字
	protected String remark;//描述说明
	protected String author;//作者
	protected String summary;//摘要
	protected String imageUrl;//图片
	/**
	 * count, total, rank, status and sort have setters but no getters, so code outside this
	 * package reads them only through subclass code.
	 */
	protected int count;
	protected int total;
	protected int rank;
	protected String url;
	protected int status;
	protected int sort;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setStatus(int status) {
		this.status = status;
	}	
	public void setSort(int sort) {
		this.sort = sort;
	}
}
