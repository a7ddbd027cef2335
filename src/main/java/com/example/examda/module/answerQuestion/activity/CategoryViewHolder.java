/*
 * Caches one category row's title and container views so getView can skip findViewById on recycled
 * rows.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

class CategoryViewHolder {
	final CategoryAdapter adapter;

	TextView titleView;
	RelativeLayout container;

	CategoryViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;

	}

}
