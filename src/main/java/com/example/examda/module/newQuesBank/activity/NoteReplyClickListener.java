/*
 * Handles a tap on a note's text: tags the row's text view, stores the note id, opens the item
 * menu anchored to that text and redraws the list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.newDto.NewNoteDetail;

class NoteReplyClickListener implements View.OnClickListener {
    final UserNoteAdapter adapter;
    private final RowHolder holder;
    private final NewNoteDetail.UserNoteViewModel model;

    NoteReplyClickListener(UserNoteAdapter adapter, RowHolder holder, NewNoteDetail.UserNoteViewModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // The "click" tag makes the next getView highlight this row once and copy its text into
        // activity.content.
        holder.titleText.setTag("click");
        adapter.activity.noteId = model.getUserNoteId();
        adapter.activity.showItemMenu(holder.titleText);
        adapter.notifyDataSetChanged();
    }
}
