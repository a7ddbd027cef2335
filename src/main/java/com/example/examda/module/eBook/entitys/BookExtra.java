/*
 * Plain holder for one item of e-book related display data: an order number, a label, an image
 * URL, a summary and a selected flag. There is no parsing or other logic; callers set and read
 * each field directly.
 */
package com.example.examda.module.eBook.entitys;

//电子书相关
public class BookExtra {
	private int order;
	private String label;
	private String imageUrl;
	private String summary;
	private boolean selected; // 是否选中

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
