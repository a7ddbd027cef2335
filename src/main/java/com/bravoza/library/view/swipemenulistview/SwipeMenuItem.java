/*
 * Holds the look of one swipe-menu button as plain settable fields; a title given as a string
 * resource is turned into text at once through the stored context.
 */
package com.bravoza.library.view.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One button of a {@link SwipeMenu}: background, width, title and its size and colour.
 */
public class SwipeMenuItem {

	private final Context context;
	private String title;
	private Drawable background;
	/**
	 * Used when setTitleSize is never called.
	 */
	private int titleSize = 14;
	private int titleColor = Color.WHITE;
	/**
	 * Stays 0 until setWidth is called.
	 */
	private int width;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	/** The width in pixels. */
	public void setWidth(int width) {
		this.width = width;
	}

	public void setTitle(int resId) {
		// Resolved at the time of the call and stored as text, so later resource changes do not
		// update it.
		title = context.getString(resId);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The title's size in sp. */
	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public String getTitle() {
		return title;
	}

	public Drawable getBackground() {
		return background;
	}

	public int getTitleSize() {
		return titleSize;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public int getWidth() {
		return width;
	}
}
