/*
 * Expands or collapses one group of the activity's expandable list when its row is tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class GroupToggleListener implements View.OnClickListener {
    final FavExpandableAdapter adapter;
    private final boolean expanded;
    private final int position;

    GroupToggleListener(FavExpandableAdapter adapter, boolean expanded, int position) {
        this.adapter = adapter;
        this.expanded = expanded;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The expanded flag is the state when the row was last bound; getGroupView creates a new
        // listener on each bind, which keeps the flag current.
        if (!this.expanded) {
            this.adapter.activity.expandListView.expandGroup(this.position);
        } else {
            this.adapter.activity.expandListView.collapseGroup(this.position);
        }
    }
}
