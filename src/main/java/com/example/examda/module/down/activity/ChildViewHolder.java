/*
 * Caches the views of one lesson row so that getChildView can reuse an inflated row without
 * looking its views up again; the row layout has to supply the arrowImage, checkBox, top_container
 * and primaryText ids.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class ChildViewHolder {

	final ExpandableCacheAdapter adapter;
	public ImageView arrowIcon;

	public CheckBox checkBox;

	public View container;

	public TextView titleText;

	public ChildViewHolder(ExpandableCacheAdapter adapter, View view) {
		this.adapter = adapter;
		arrowIcon = (ImageView) view.findViewById(R.id.arrowImage);
		checkBox = (CheckBox) view.findViewById(R.id.checkBox);
		container = view.findViewById(R.id.top_container);
		titleText = (TextView) view.findViewById(R.id.primaryText);
	}
}
