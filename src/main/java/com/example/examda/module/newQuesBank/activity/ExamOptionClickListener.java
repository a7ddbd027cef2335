/*
 * Opens the activity's edit dialog for one option, passing the clicked view together with the
 * examId and position fixed at construction.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

class ExamOptionClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;
    private final String examId;
    private final int position;

    ExamOptionClickListener(NQ04_NewExActivity activity, String examId, int position) {
        this.activity = activity;
        this.examId = examId;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks on a locked question are ignored.
        if (this.activity.isLockedQuestion(this.examId)) {
            return;
        }
        // The cast requires that this listener be attached only to a TextView.
        this.activity.showEditDialog((TextView) view, this.examId, this.position);
    }
}
