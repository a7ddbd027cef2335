package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class GroupToggleListener implements View.OnClickListener {
    final FavExpandableAdapter adapter;
    private final boolean expanded;
    private final int position;

    GroupToggleListener(FavExpandableAdapter adapter2, boolean expanded2, int position2) {
        this.adapter = adapter2;
        this.expanded = expanded2;
        this.position = position2;
    }

    @Override
    public void onClick(View v) {
        if (!this.expanded) {
            this.adapter.activity.expandListView.expandGroup(this.position);
        } else {
            this.adapter.activity.expandListView.collapseGroup(this.position);
        }
    }
}
