/*
 * Groups the views of one row built by ErrorProneExpandableAdapter: two layouts, the icon, title
 * and subtitle, an arrow, two separators and a progress bar.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class ItemHolder {
    LinearLayout lastLayout;
    LinearLayout middleLayout;
    ImageView icon;
    TextView title;
    TextView subtitle;
    ImageView arrow;
    View divider;
    View line;
    ProgressBar progress;
    final ErrorProneExpandableAdapter adapter;

    ItemHolder(ErrorProneExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
