/*
 * Holds the views of one ProgressListAdapter row: its progress bar, its title, count and subtitle
 * texts, its animated action button and the row view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravoza.library.view.animation.AnimationButton;

class ProgressViewHolder {
    final ProgressListAdapter parent;
    ProgressBar progressBar;
    TextView titleView;
    AnimationButton actionButton;
    TextView countView;
    TextView subtitleView;
    View itemView;

    ProgressViewHolder(ProgressListAdapter adapter) {
        this.parent = adapter;
    }
}
