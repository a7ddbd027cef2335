/*
 * Caches the views of one row in the my-comments list; MyCommentsAdapter fills it when the row is
 * inflated and stores it in the row's tag.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MyCommentViewHolder {
    TextView titleView, nameView, contentView, actionView;
    LinearLayout tagContainer;

    final C23_MyComments activity;
    ImageView imageView;
    View divider;

    MyCommentViewHolder(final C23_MyComments c23_MyComments) {
        this.activity = c23_MyComments;
    }
}
