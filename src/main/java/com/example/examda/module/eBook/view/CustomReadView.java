/*
 * Linear layout that, on each measure pass, sums its children's heights plus vertical margins and
 * compares the sum with its own measured height. When an OverflowListener is set, it reports that
 * sum, together with the last child when the content is taller than the view.
 */
package com.example.examda.module.eBook.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 类名称：CustomReadView 定义一个LinearLayout，测量所有子控件高度，当高度大于子控件容器时，触发回调函数指出到达临界高度的子控件
 */
@SuppressLint("NewApi")
public class CustomReadView extends LinearLayout {

	private int viewHeight;
	private int contentHeight;
	private OverflowListener overflowListener;

	public CustomReadView(Context context) {
		super(context);
	}

	public CustomReadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomReadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Each child is measured again with this view's specs; every child's layout params
			// must be MarginLayoutParams or the cast throws.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			MarginLayoutParams margin = (MarginLayoutParams) child
					.getLayoutParams();
			contentHeight += child.getMeasuredHeight() + margin.topMargin
					+ margin.bottomMargin;
		}
		if (overflowListener != null) {
			View overflowView = null;
			// Example: viewHeight 1000 and children of 600 and 450 with no margins sum to 1050, so
			// the last child is reported; at exactly 1000 the view stays null.
			if (contentHeight > viewHeight) {
				overflowView = getChildAt(getChildCount() - 1);
			}
			// Reported once the measure pass is over: the listener may hand this page to the
			// reader's pager, which must not happen while its current parent is measuring it.
			post(new HeightReport(overflowListener, contentHeight, overflowView));
		}
		// Reset so the next pass starts from zero instead of adding to this total.
		contentHeight = 0;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	public void setOverflowListener(OverflowListener overflowListener) {
		this.overflowListener = overflowListener;
	}
}
