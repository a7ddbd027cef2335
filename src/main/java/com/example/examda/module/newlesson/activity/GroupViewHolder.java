/*
 * Holds a group row's title text and click area, looked up once and stored as the view's tag for
 * reuse.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 分组视图持有器
 */
class GroupViewHolder {
	final AppliedCourseAdapter adapter;
	public TextView titleText;
	public View clickArea;

	public GroupViewHolder(AppliedCourseAdapter adapter, View view) {
		this.adapter = adapter;
		clickArea = view.findViewById(R.id.item_base_click_view);
		titleText = (TextView) view.findViewById(R.id.item_class_title_text_view);
	}
}
