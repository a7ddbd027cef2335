/*
 * Finds, once per inflated row, each card view that ExamRemindAdapter fills while binding a
 * reminder, including the background layout that carries the type's shape. Every lookup runs
 * against the view passed in, which the adapter gives as the row's child 0. Any ID missing from
 * that layout leaves its field null, and the first setText on it then throws.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;

class ItemViews {
	
	public ItemViews(ER04_ExaminationRemind remind, View convertView) {
		this.remind = remind;
		icon = (ImageView) convertView.findViewById(R.id.remind_bg_imageview);
		subject = (TextView) convertView.findViewById(R.id.exam_subject_value_textview);
		area = (TextView) convertView.findViewById(R.id.exam_place_value_textview);
		timeSpan = (TextView) convertView.findViewById(R.id.time_textview);
		dateText = (TextView) convertView.findViewById(R.id.date_text_textview);
		content = (TextView) convertView.findViewById(R.id.content_textview);
		title = (TextView) convertView.findViewById(R.id.remind_bg_textview);
		day = (TextView) convertView.findViewById(R.id.day_textview);
		weekday = (TextView) convertView.findViewById(R.id.weekday_textview);
		dateText = (TextView) convertView.findViewById(R.id.date_text_textview);
		status = (TextView) convertView.findViewById(R.id.remind_status_textview);
		background = (RelativeLayout) convertView.findViewById(R.id.remind_text_bg);
	}

	ImageView icon;
	public TextView subject;
	TextView title, area, content, timeSpan, day, weekday,
			dateText, status;

	RelativeLayout background;
	
	/**
	 * Stored with the views, but nothing in this class reads it.
	 */
	@SuppressWarnings("unused")
	final ER04_ExaminationRemind remind;
}
