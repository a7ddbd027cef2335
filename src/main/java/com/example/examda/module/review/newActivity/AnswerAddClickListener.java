/*
 * Click handler for adding an answer. It stores its list type in the activity's mode field, then
 * opens DialogActivity for a result with request code 0.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;

class AnswerAddClickListener
    implements android.view.View.OnClickListener {
    final NR09_CourseImpressionActivity activity;
    private final int type;

    AnswerAddClickListener(NR09_CourseImpressionActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // mode is read later by CourseImpressionCallback for request 3. A mode of 1 appends the
        // new answer to answerList, and any other value appends it to freeAnswerList.
        activity.mode = type;
        Intent intent = new Intent(activity.hostActivity, DialogActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
