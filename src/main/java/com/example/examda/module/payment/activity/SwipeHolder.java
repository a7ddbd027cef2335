/*
 * Holds a cart row's item views, its horizontal scroll view and its action container.
 */
package com.example.examda.module.payment.activity;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SwipeHolder {
	final CartAdapter owner;

	// 属性
	ItemViewHolder itemHolder;
	HorizontalScrollView scrollView;
	LinearLayout actionContainer;

	public SwipeHolder(final CartAdapter owner) {
		this.owner = owner;
	}

}
