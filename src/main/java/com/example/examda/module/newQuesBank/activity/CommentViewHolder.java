/*
 * Caches the widgets of one recycled comment row so that CommentsAdapter.getView can skip repeated
 * findViewById lookups.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {

    CommentViewHolder(CommentsAdapter adapter) {
        this.adapter = adapter;
    }

    final CommentsAdapter adapter;

    TextView titleView;
    TextView authorView;
    TextView countView;
    TextView dateView;
    ImageView iconView;
    TextView textView;
}
