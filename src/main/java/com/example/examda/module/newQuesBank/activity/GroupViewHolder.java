/*
 * Holds the looked-up views of one FavExpandableAdapter group row, stored as the view's tag so
 * that getGroupView finds them once for each inflated view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
    final FavExpandableAdapter adapter;
    TextView title;
    TextView content;
    View divider;
    ImageView icon;
    View expandButton;

    GroupViewHolder(FavExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
