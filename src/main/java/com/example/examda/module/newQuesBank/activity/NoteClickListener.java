/*
 * Opens the note for the current question. When noteText has content the note dialog is shown;
 * when it is null or empty, editNote(true) starts editing instead.
 */
package com.example.examda.module.newQuesBank.activity;

import android.text.TextUtils;
import android.view.View;

class NoteClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    NoteClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (!TextUtils.isEmpty(this.activity.noteText)) {
            this.activity.showNoteDialog();
        } else {
            this.activity.editNote(true);
        }
    }
}
