/*
 * Click listener for a chapter button. Unless the exam activity is showing analysis, it passes the
 * button's current label, its stored tag and its summary id to refreshChoiceAnswer.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

/**
 * 章节选择点击监听器。
 */
class ChapterClickListener implements View.OnClickListener {
    private final String chapterId;
    private final String key;
    private final Button button;
    private final View itemView;
    final NQ09_NewExamActivity activity;

    ChapterClickListener(NQ09_NewExamActivity activity, Button btnTk, String tagName, String summaryId,
            View itemView) {
        this.activity = activity;
        this.button = btnTk;
        this.key = tagName;
        this.chapterId = summaryId;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (!activity.displayAnalyze) {
            String chapterName = button.getText().toString();
            // The tag fills both of the first two arguments, and the label is read at click time,
            // so a renamed button sends its new text.
            activity.refreshChoiceAnswer(key, key, chapterName, chapterId, itemView);
        }
    }
}
