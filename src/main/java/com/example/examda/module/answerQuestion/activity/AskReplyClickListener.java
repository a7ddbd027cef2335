/*
 * Click handler for the answer at the given list position. It acts only when that answer is not
 * yet selected: it switches the details screen to answer mode, records the answer's id and the
 * position, and starts background task 5. A click on an already selected answer does nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class AskReplyClickListener implements View.OnClickListener {
    final AnswerListAdapter outer;
    private final int position;


    AskReplyClickListener(AnswerListAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    public void onClick(View view) {
        if (!outer.items.get(position).isSelected()) {
            outer.details.isAnswerMode = true;
            outer.details.selectedAnswerId = outer.items.get(position).getId();
            if (!outer.items.get(position).isSelected()) {
                outer.details.selectedPosition = position;
                outer.details.networkManager.execute(5,
                        outer.details.requestCallback);
            } else {
                ToastUtil.showToast(outer.details.hostActivity, outer.details.hostActivity.getResources().getString(R.string.common_toast_2));
            }
        }
    }
}
