/*
 * View holder that ExamRemindAdapter keeps in a row's tag. It caches the row's scroll view, its
 * two-child container and the ItemViews, so reused rows skip the lookups.
 */
package com.example.examda.module.examinationRemind.activity;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

class ItemHolder {
	
	ItemHolder(ExamRemindAdapter adapter) {
		this.adapter = adapter;
	}
	
	HorizontalScrollView scrollView;
	LinearLayout container;
	ItemViews views;
	
	@SuppressWarnings("unused")
	final ExamRemindAdapter adapter;
}
