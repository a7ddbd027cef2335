/*
 * Holds the text views of one review row, found once when the row is inflated.
 */
package com.example.examda.module.review.activity;

import com.example.examda.R;
import android.view.View;
import android.widget.TextView;

class ReviewViewHolder {
    final ReviewListAdapter adapter;
    public TextView contentView;

    public ReviewViewHolder(ReviewListAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.nameView = (TextView) itemView.findViewById(R.id.review_view_holder_name_view);
        this.timeView = (TextView) itemView.findViewById(R.id.review_view_holder_time_view);
        this.contentView = (TextView) itemView.findViewById(R.id.review_view_holder_content_view);
        // The content tag starts empty, so only a view that ReviewTagClickListener has set to
        // "click" differs from an untouched row.
        this.contentView.setTag("");
        this.scoreView = (TextView) itemView.findViewById(R.id.review_view_holder_score_view);
    }
    public TextView nameView;
    public TextView timeView;
    public TextView scoreView;
}
