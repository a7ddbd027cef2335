/*
 * ViewPager with a switch for swipe paging: while scrollEnabled is false it neither intercepts nor
 * consumes touches, so children get every event and pages change only from code such as
 * setCurrentItem.
 */
package com.example.examda.module.own.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off, so that pages then change only from code.
 */
public class IndexViewPager extends ViewPager {

	private boolean scrollEnabled = true;

	public IndexViewPager(Context context) {
		super(context);
	}

	public IndexViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollEnabled(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}

	/**
	 * The && short-circuits, so while swiping is off the pager's own touch handling is not called
	 * at all.
	 */
	@Override public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollEnabled && super.onInterceptTouchEvent(event);
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		return scrollEnabled && super.onTouchEvent(event);
	}

}
