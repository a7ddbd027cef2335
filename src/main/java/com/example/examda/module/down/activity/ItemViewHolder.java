/*
 * Caches the views of one class row, including its three text lines, so OfflineCachingAdapter can
 * reuse inflated rows; the layout has to supply the arrowImage, checkBox, top_container,
 * primaryText, secondaryText and tertiaryText ids.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ItemViewHolder {

	final OfflineCachingAdapter adapter;

	public ImageView arrowIcon;

	public CheckBox checkBox;

	public View container;

	public TextView primaryText;

	public TextView secondaryText;

	public TextView tertiaryText;

	public ItemViewHolder(OfflineCachingAdapter adapter, View view) {
		this.adapter = adapter;
		arrowIcon = (ImageView) view.findViewById(R.id.arrowImage);
		checkBox = (CheckBox) view.findViewById(R.id.checkBox);
		container = view.findViewById(R.id.top_container);
		primaryText = (TextView) view.findViewById(R.id.primaryText);
		secondaryText = (TextView) view.findViewById(R.id.secondaryText);
		tertiaryText = (TextView) view.findViewById(R.id.tertiaryText);
	}
}
