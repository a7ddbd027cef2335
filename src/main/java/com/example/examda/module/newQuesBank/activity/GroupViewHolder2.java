/*
 * Caches the title, count and action button of one nq21_group row, looked up once when
 * GroupListAdapter inflates it, so later binds skip findViewById.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder2 {

	final GroupListAdapter adapter;

	TextView titleView;
	TextView countView;
	Button actionButton;

	GroupViewHolder2(GroupListAdapter adapter, View convertView) {
		this.adapter = adapter;

		titleView = (TextView) convertView.findViewById(
				R.id.grid_line_2_title);

		countView = (TextView) convertView.findViewById(
				R.id.grid_line_2_count);

		actionButton = (Button) convertView.findViewById(
				R.id.grid_line_2_action);

	}

}
