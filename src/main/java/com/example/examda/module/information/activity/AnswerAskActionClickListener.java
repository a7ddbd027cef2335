/*
 * Click handler that switches the answer-and-ask list screen to its comment tab by calling
 * selectCommentTab on the activity it was built with.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class AnswerAskActionClickListener implements View.OnClickListener{
    final IF07_AnswerAskListActivity activity;
    AnswerAskActionClickListener(IF07_AnswerAskListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectCommentTab();
    }
}
