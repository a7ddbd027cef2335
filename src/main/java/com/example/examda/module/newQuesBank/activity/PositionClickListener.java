/*
 * Click listener for a blank: outside analysis mode, it opens the activity's edit dialog for the
 * clicked view with the stored tag and position.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 位置选择点击监听器。
 */
class PositionClickListener implements View.OnClickListener {
    private final String tagName;
    private final int newPosition;
    final NQ09_NewExamActivity activity;

    PositionClickListener(NQ09_NewExamActivity activity, String tagName, int newPosition) {
        this.activity = activity;
        this.tagName = tagName;
        this.newPosition = newPosition;
    }

    @Override
    public void onClick(View v) {
        if (!activity.displayAnalyze) {
            // The listener must be attached to a TextView, because the view is cast without a
            // check.
            TextView question = (TextView) v;
            activity.showEditDialog(question, tagName, newPosition);
        }
    }
}
