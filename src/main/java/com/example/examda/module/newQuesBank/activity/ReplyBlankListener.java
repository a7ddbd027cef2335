/*
 * Empty click handler that UserNoteAdapter attaches to each row's replies layout.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ReplyBlankListener implements View.OnClickListener {
    final UserNoteAdapter adapter;

    ReplyBlankListener(UserNoteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
