/*
 * Click listener whose onClick does nothing, so a view it is set on takes taps without any effect.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
    final AuditionListAdapter adapter;

    PlaceholderClickListener(AuditionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
