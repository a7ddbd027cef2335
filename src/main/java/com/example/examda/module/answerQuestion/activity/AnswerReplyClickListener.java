/*
 * Click handler for the first review of the row at the given position. It acts only when that
 * review is not yet selected: it leaves answer mode on the details screen, records the review's id
 * and the row position, then starts background task 6. A click on an already selected review does
 * nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class AnswerReplyClickListener implements View.OnClickListener {
    final AnswerListAdapter outer;
    private final int position;


    AnswerReplyClickListener(AnswerListAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    public void onClick(View view) {
        if (!outer.items.get(position).getReviews().get(0).isSelected()) {
            outer.details.isAnswerMode = false;
            outer.details.selectedReviewId = outer.items.get(position).getReviews().get(0).getId();//评价的id
            if (!outer.items.get(position).getReviews().get(0).isSelected()) {
                outer.details.selectedPosition = position;
                outer.details.networkManager.execute(6,
                        outer.details.requestCallback);
            } else {
                ToastUtil.showToast(outer.details.hostActivity, outer.details.hostActivity.getResources().getString(R.string.common_toast_2));
            }
        }
    }
}
