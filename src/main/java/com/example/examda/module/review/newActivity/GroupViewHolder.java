/*
 * Holds the indicator view and getYearth() title of one edition group row, so the adapter can
 * rebind a recycled row without searching its views again.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * ViewHolder内存缓存单元.
 */
class GroupViewHolder {
    final EditionExpandableAdapter adapter;
    public View indicatorView;
    public TextView titleView;
    public GroupViewHolder(EditionExpandableAdapter adapter,View convertView) {
        this.adapter=adapter;
        indicatorView = convertView.findViewById(R.id.view_indecator);
        titleView = (TextView) convertView.findViewById(R.id.txt_group_title);
    }
}
