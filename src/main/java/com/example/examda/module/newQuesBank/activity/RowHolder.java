/*
 * Holds one list row's icon, text views and replies layout for reuse, tied to the UserNoteAdapter
 * passed in.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 问题列表项 视图持有者
 */
class RowHolder {

	ImageView icon = null;
	TextView titleText = null;
	TextView nameText = null;
	TextView dateText = null;
	TextView countText = null;
	LinearLayout repliesLayout;
	final UserNoteAdapter host;

	RowHolder(final UserNoteAdapter host) {
		this.host = host;
	}

}
