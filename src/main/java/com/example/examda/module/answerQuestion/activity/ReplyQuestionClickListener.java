/*
 * Opens AQ03_QuestionActivity for result with request code 0. sid carries questionId; towho
 * carries pageIndex, which row clicks and the review digg step set; falg is 3. Message 2 then goes
 * to resultHandler after 100 ms.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

class ReplyQuestionClickListener implements View.OnClickListener {
    final AQ05_Ask_Details activity;

    ReplyQuestionClickListener(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity.hostActivity, AQ03_QuestionActivity.class);
        i.putExtra("sid", this.activity.questionId);
        i.putExtra("towho", this.activity.pageIndex);
        i.putExtra("falg", 3);
        this.activity.startActivityForResult(i, 0);
        this.activity.resultHandler.sendMessageDelayed(this.activity.resultHandler.obtainMessage(2), 100);
    }
}
