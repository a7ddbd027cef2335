/*
 * Holds one group row's title and underline views; SpecialExpandAdapter fills it and stores it as
 * the row's tag.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.TextView;

public class GroupViewHolder {
    final SpecialExpandAdapter adapter;
    View divider;
    TextView titleView;

    public GroupViewHolder(SpecialExpandAdapter specialExpandAdapter) {
        this.adapter = specialExpandAdapter;
    }
}
