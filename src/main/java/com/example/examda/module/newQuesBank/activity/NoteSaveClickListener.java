/*
 * Save button of a text-entry dialog. It copies the typed text into the shown TextView, stores it
 * as the answer for examId unless the activity is read-only, and closes the dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class NoteSaveClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;
    private final EditText editText;
    private final TextView textView;
    private final String examId;
    private final Dialog dialog;

    NoteSaveClickListener(NQ04_NewExActivity activity, EditText editText, TextView textView, String examId, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.textView = textView;
        this.examId = examId;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // With no EditText the click does nothing at all and the dialog stays open.
        if (this.editText != null) {
            String text = this.editText.getText() != null ? this.editText.getText().toString() : null;
            if (text != null) {
                this.textView.setText(text);
            }
            if (!this.activity.readOnly) {
                // The text goes in as the answer value with an empty flag and false, even when it
                // is null and the TextView was left unchanged.
                this.activity.saveChoiceAnswer(this.examId, "", text, false);
            }
            this.dialog.dismiss();
        }
    }
}
