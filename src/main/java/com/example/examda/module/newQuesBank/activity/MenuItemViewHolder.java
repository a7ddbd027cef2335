/*
 * Groups two image views and five text views of one row with the RankListAdapter passed at
 * construction; the view fields start null until something assigns them.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItemViewHolder {

    ImageView iconView;
    ImageView arrowView;
    TextView titleView;
    TextView subtitleView;
    TextView countView;
    TextView statusView;
    TextView timeView;
    final RankListAdapter adapter;

    MenuItemViewHolder(RankListAdapter adapter) {
        this.adapter = adapter;
    }
}
