/*
 * Holds the title view of one group header so TaskExpandableAdapter can reuse inflated headers;
 * the adapter stores it as the row's tag.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder {
    final TaskExpandableAdapter adapter;
    public TextView titleView;

    public GroupViewHolder(TaskExpandableAdapter adapter, View view) {
        this.adapter = adapter;
        titleView = (TextView) view.findViewById(R.id.text_reward_parent_title);
    }
}
