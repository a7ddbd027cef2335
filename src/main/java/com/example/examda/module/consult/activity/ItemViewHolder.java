/*
 * Looks up each view of one provide list row once, in the constructor, so the list adapter can
 * reuse them when the row is recycled.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.examda.R;

class ItemViewHolder {
    final InfoListAdapter adapter;
	TextView timeView, countView, codeView, nameView, statusView, dateView;
	View itemView;
	CheckBox checkBox;

	public ItemViewHolder(InfoListAdapter infoListAdapter, final View mMainView) {
        this.adapter = infoListAdapter;
		// itemView is the row's layout container; the fields are package-private so the adapter,
		// and CheckBoxClickListener, which reads checkBox, can use them directly.
		itemView = mMainView.findViewById(R.id.provide_list_layout);
		nameView = (TextView) mMainView.findViewById(R.id.provide_list_textView_name);

		codeView = (TextView) mMainView.findViewById(R.id.provide_list_textView_code);
		dateView = (TextView) mMainView.findViewById(R.id.provide_list_textView_date);
		countView = (TextView) mMainView.findViewById(R.id.provide_list_textView_count);
		timeView = (TextView) mMainView.findViewById(R.id.provide_list_textView_time);
		statusView = (TextView) mMainView.findViewById(R.id.provide_list_textView_status);
		checkBox = (CheckBox) mMainView.findViewById(R.id.checkbox);// 多选框
	}
}
