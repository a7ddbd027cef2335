/*
 * Updates the visibility of the two arrows of a horizontally scrolling strip on each scroll
 * change. It compares the content's width with the screen width, which bindViews measures, and
 * checks the scroll offset. bindViews must run first, and until the first scroll the arrows keep
 * the visibility the layout gave them.
 */
package com.example.examda.view.owmDefile;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * 可横向滚动的标签栏: the left and right arrows show while there is more of the content to
 * scroll to on that side.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
	private View content;
	private ImageView leftArrow;
	private ImageView rightArrow;
	private Activity activity;
	private int windowWidth;

	public SyncHorizontalScrollView(Context context) {
		super(context);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The scrolled content and its arrows (either may be null).
	 */
	public void bindViews(View content, ImageView leftArrow, ImageView rightArrow, Activity activity) {
		this.content = content;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		this.activity = activity;
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// This is the screen width in pixels, not this view's width, so the arrow rules assume the
		// strip spans the screen.
		windowWidth = metrics.widthPixels;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (activity == null || activity.isFinishing() || content == null || leftArrow == null || rightArrow == null) {
			return;
		}
		// Content no wider than the screen cannot scroll, so neither arrow shows.
		if (content.getWidth() <= windowWidth) {
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
		} else if (l == 0) {
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.VISIBLE);
		} else if (content.getWidth() - l == windowWidth) {
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.GONE);
		} else {
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
		}
	}
}
