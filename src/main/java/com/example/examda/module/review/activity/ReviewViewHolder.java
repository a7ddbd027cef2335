package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the views of one review row so the adapter can reuse a recycled row without looking the
 * views up again.
 */
class ReviewViewHolder {
    final ReviewListAdapter adapter;
    public TextView contentView;

    public ReviewViewHolder(ReviewListAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.nameView = (TextView) itemView.findViewById(2131427606);
        this.timeView = (TextView) itemView.findViewById(2131427608);
        this.contentView = (TextView) itemView.findViewById(2131427613);
        // Starts every new row untagged, so only a row tapped later carries the "click" tag.
        this.contentView.setTag("");
        this.scoreView = (TextView) itemView.findViewById(2131429915);
    }
    public TextView nameView;
    public TextView timeView;
    public TextView scoreView;
}
