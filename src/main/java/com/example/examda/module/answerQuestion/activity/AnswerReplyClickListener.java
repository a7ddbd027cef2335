package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.entitys.AskItem;
import com.example.examda.module.answerQuestion.entitys.ReviewItem;
import com.example.examda.view.ToastUtil;

/**
 * Marks the first review of the item at this position through background task 6.
 */
class AnswerReplyClickListener implements View.OnClickListener {
    final AnswerListAdapter outer;
    private final int position;


    AnswerReplyClickListener(AnswerListAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    public void onClick(View view) {
        // Needs at least one review; an already marked review is ignored.
        if (!((ReviewItem)
                ((AskItem)
                        outer.items.get(position)).getReviews().get(0)).isMarked()) {
            // false selects the review path, unlike the question path which sets true.
            outer.details.isAnswerMode = false;
            outer.details.selectedReviewId = ((ReviewItem)
                    ((AskItem)
                            outer.items.get(position)).getReviews().get(0)).getId();//评价的id
            // Same check repeated; the toast runs only if the flag flips between checks.
            if (!((ReviewItem)
                    ((AskItem)
                            outer.items.get(position)).getReviews().get(0)).isMarked()) {
                // Kept so the result handler can update the right row.
                outer.details.selectedPosition = position;
                outer.details.networkManager.a(6,
                        outer.details.resultHandler);
            } else {
                ToastUtil.showToast(outer.details.hostActivity, outer.details.hostActivity.getResources().getString(0x7f08028b));
            }
        }
    }
}
