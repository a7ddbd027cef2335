package com.example.examda.view.viewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The tab pager of the lesson detail screen; its swiping can be turned off while a page's web
 * content is touched.
 */
public class CustomViewPager extends ViewPager {
	private boolean touchEnabled = true;

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * False stops the pager taking over a drag and paging. Child views still get the touches.
	 */
	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// With touch off, super is not called, so the pager's drag tracking stays idle.
		return touchEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return touchEnabled && super.onTouchEvent(event);
	}
}
