/*
 * Its click handler does nothing, so a tap on a group's indicator view runs no action.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

class EmptyGroupClickListener implements View.OnClickListener {
    final EditionExpandableAdapter adapter;

    EmptyGroupClickListener(EditionExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
