/*
 * Confirm button of a text-input dialog. It copies the entered text onto a target view and closes
 * the dialog. When the exam activity is not in analysis mode, it also saves the text as the answer
 * for the stored tag.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class ConfirmInputClickListener implements View.OnClickListener {
    private final EditText editText;
    private final String key;
    private final Dialog dialog;
    private final TextView textView;
    final NQ09_NewExamActivity activity;

    ConfirmInputClickListener(NQ09_NewExamActivity activity, EditText txtInput, TextView btnTk, String tagName,
            Dialog dialog) {
        this.activity = activity;
        this.editText = txtInput;
        this.textView = btnTk;
        this.key = tagName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no edit text the click does nothing, not even the dismiss, so the dialog stays
        // open.
        if (editText != null) {
            String text = null;
            if (editText.getText() != null) {
                text = editText.getText().toString();
            }
            if (text != null) {
                textView.setText(text);
            }
            if (!activity.displayAnalyze) {
                // If the edit text returned no content object, text is still null here and is
                // passed to saveChoiceAnswer as null.
                activity.saveChoiceAnswer(key, "", text, false);
            }
            dialog.dismiss();
        }
    }
}
