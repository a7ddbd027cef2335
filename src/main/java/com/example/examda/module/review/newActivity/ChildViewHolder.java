/*
 * Holds the views of one ReviewExpandableAdapter row so a recycled row can be rebound without
 * repeating the findViewById lookups. The adapter uses it for both group rows and child rows,
 * since both inflate the same layout.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 用于存储列表项视图引用的持有者模式 View Holder
 */
class ChildViewHolder {

    public TextView titleView;
    public ImageView iconView;
    public View container;
    final ReviewExpandableAdapter adapter;

    /**
     * 构造函数
     */
    public ChildViewHolder(ReviewExpandableAdapter adapter, View convertView) {
        this.adapter = adapter;
        // The adapter attaches its click listeners to this tap area, so a tap here runs the
        // listener set for the current item.
        container = convertView.findViewById(R.id.tapArea);
        titleView = (TextView) convertView.findViewById(R.id.text_name);
        iconView = (ImageView) convertView.findViewById(R.id.image_indicator);
    }
}
