/*
 * Toggles a chapter group on the activity's expandListView using the expansion state recorded when
 * the row was bound, then notifies the activity's listAdapter so the rows redraw with the new
 * arrow and dividers.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

/**
 * Listener: group expand toggle
 */
class ChapterGroupToggleClickListener implements View.OnClickListener {

    final ChapterAdapter adapter;
    private final boolean isExpanded;
    private final int position;

    ChapterGroupToggleClickListener(ChapterAdapter adapter, boolean isExpanded, int position) {
        this.adapter = adapter;
        this.isExpanded = isExpanded;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (isExpanded) {
            adapter.activity.expandListView.collapseGroup(position);
        } else {
            adapter.activity.expandListView.expandGroup(position);
        }
        adapter.activity.listAdapter.notifyDataSetChanged();
    }
}
