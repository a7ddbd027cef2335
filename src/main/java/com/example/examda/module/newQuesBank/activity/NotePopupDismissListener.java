/*
 * When the note popup closes, this redraws the note list so the row highlighted for the popup goes
 * back to its normal background.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class NotePopupDismissListener implements PopupWindow.OnDismissListener {
    final NQ23_QuestionNoteDetActivity activity;

    NotePopupDismissListener(NQ23_QuestionNoteDetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.adapter.notifyDataSetChanged();
    }
}
