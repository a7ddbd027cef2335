/*
 * Holds the looked-up views of one FavExpandableAdapter child row, stored as the view's tag so
 * that getChildView finds them once for each inflated view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
    final FavExpandableAdapter adapter;
    TextView title;
    TextView content;
    View divider;
    ImageView icon;
    View expandButton;

    ChildViewHolder(FavExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
