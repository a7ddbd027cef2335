/*
 * Passes a sub-option button's text, the expected answer and the view to the screen's
 * refreshChoiceAnswer. This happens only when the clicked button's tag, as a string, equals the
 * tag given at construction. Clicks while the analysis is shown are ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

/** Click listener for sub-option buttons — reacts only when the button's tag matches */
class TagButtonClickListener2 implements View.OnClickListener {

    final NQ09_NewExamActivity activity;
    private final String tag;
    private final String answer;
    private final View view;

    TagButtonClickListener2(NQ09_NewExamActivity activity, String tag,
                            String answer, View view) {
        this.activity = activity;
        this.tag = tag;
        this.answer = answer;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (activity.displayAnalyze) return;
        Button btn = (Button) v;
        // A button without a tag compares as the empty string, so it matches only an empty
        // constructor tag.
        String btnTag = btn.getTag() != null ? btn.getTag().toString() : "";
        if (btn != null && btnTag.equals(tag)) {
            String text = btn.getText().toString();
            activity.refreshChoiceAnswer(tag, tag, text, answer, view);
        }
    }
}
