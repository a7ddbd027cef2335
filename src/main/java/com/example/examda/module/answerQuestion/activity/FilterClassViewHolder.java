/*
 * Holds one class row's title and container views, which FilterClassAdapter stores in the row's
 * tag to reuse.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class FilterClassViewHolder {
	final FilterClassAdapter adapter;

	TextView titleView;
	LinearLayout container;

	FilterClassViewHolder(FilterClassAdapter adapter) {
		this.adapter = adapter;

	}

}
