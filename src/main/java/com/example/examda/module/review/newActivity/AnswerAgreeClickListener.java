/*
 * Click handler for the agree button on one answer. If that answer is not yet agreed, it stores
 * the list type, the index and the answer id in the activity's shared fields. It then sends
 * request code 2, whose callback reads those fields back.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.entitys.AnswerList;

import java.util.List;

class AnswerAgreeClickListener
    implements android.view.View.OnClickListener {
    final NR09_CourseImpressionActivity activity;
    private final List answers;
    private final int index;
    private final int listType;

    AnswerAgreeClickListener(NR09_CourseImpressionActivity activity, List answers, int index, int listType) {
        this.activity = activity;
        this.answers = answers;
        this.index = index;
        this.listType = listType;
    }

    @Override
    public void onClick(View view) {
        // An answer that is already agreed sends no request, so repeated taps do nothing.
        if (!((AnswerList)answers.get(index)).isAgree()) {
            // maxCount receives the list type (1 or 2), not a count, and selectedCount receives
            // the position within that list.
            activity.maxCount = listType;
            activity.selectedCount = index;
            activity.types = ((AnswerList)answers.get(index)).getId();
            activity.networkManager.request(2, activity.callback);
        }
    }
}
