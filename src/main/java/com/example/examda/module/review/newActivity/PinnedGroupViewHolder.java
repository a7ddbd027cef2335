/*
 * Holds the title, icon and click area of one PinnedReviewAdapter group row, so a recycled group
 * row can be rebound without repeated lookups.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 用于存储 Group 视图引用的持有者模式 View Holder
 */
class PinnedGroupViewHolder {

    public TextView titleView;
    public ImageView iconView;
    public View clickArea;
    final PinnedReviewAdapter adapter;

    /**
     * 构造函数
     */
    public PinnedGroupViewHolder(PinnedReviewAdapter adapter, View convertView) {
        this.adapter = adapter;
        // getGroupView sets a listener on this view that does nothing, so taps here do nothing.
        clickArea = convertView.findViewById(R.id.tapArea);
        titleView = (TextView) convertView.findViewById(R.id.text_title);
        iconView = (ImageView) convertView.findViewById(R.id.image_icon);
    }
}
