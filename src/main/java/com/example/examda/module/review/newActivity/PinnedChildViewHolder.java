/*
 * Holds the leading icon, title, trailing icon and tap area of one PinnedReviewAdapter child row.
 * The adapter can then rebind a recycled row without searching the layout again.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 用于存储 Child 视图引用的持有者模式 View Holder
 *
 */
class PinnedChildViewHolder {

	public ImageView leadingIcon;
	public TextView titleView;
	public ImageView trailingIcon;
	/**
	 * The adapter sets a listener here on each bind. The current item gets null, so tapping it
	 * does nothing.
	 */
	public View clickArea;
	final PinnedReviewAdapter adapter;

	/**
	 * 构造函数
	 */
	public PinnedChildViewHolder(PinnedReviewAdapter adapter, View convertView) {
		this.adapter = adapter;
		clickArea = convertView.findViewById(R.id.tapArea);
		leadingIcon = (ImageView) convertView.findViewById(R.id.image_leading_icon);
		trailingIcon = (ImageView) convertView.findViewById(R.id.image_trailing_icon);
		titleView = (TextView) convertView.findViewById(R.id.text_item_title);
	}
}
