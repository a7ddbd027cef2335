/*
 * Handles a tap on a note row body: stores the note id and row position in the activity and starts
 * task 5 through the activity's network manager.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;


class NoteItemClickListener implements View.OnClickListener {
    final NoteListAdapter adapter;
    private final int position;

    NoteItemClickListener(NoteListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Clicks on positions no longer in chapters are ignored.
        if (adapter.activity.chapters.size() > 0 && position < adapter.activity.chapters.size()) {
            adapter.activity.noteId = adapter.activity.chapters.get(position).getId();
            adapter.activity.pageIndex = position;
            adapter.activity.networkManager.startTask(5, adapter.activity.callback);
        }
    }
}
