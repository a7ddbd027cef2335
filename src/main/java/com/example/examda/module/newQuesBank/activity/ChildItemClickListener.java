/*
 * Opens the exam screen for a favorites chapter when the expand button of a child row is tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;


class ChildItemClickListener implements View.OnClickListener {
    final FavExpandableAdapter adapter;
    private final int position;

    ChildItemClickListener(FavExpandableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // FavExpandableAdapter passes the group position here, so the chapter id comes from the
        // parent group rather than from the child.
        this.adapter.activity.openExamActivity(this.adapter.activity.chapterList.get(this.position).getChapterId(), 0, 1, true);
    }
}
