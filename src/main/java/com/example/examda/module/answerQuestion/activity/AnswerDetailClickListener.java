/*
 * Click handler for an answer row's reply-date text. It records the answer's id and its first
 * review's id on the details screen, then opens the details popup at that text in mode 2 with the
 * fourth argument false.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.entitys.Answer;

class AnswerDetailClickListener implements View.OnClickListener {
    final AnswerListAdapter outer;
    private final Answer item;
    private final int position;
    private final AnswerViewHolder holder;


    AnswerDetailClickListener(AnswerListAdapter outer, Answer item, int position, AnswerViewHolder holder) {
        this.outer = outer;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View view) {
        outer.details.selectedAnswerId = item.getId();
        // The row's review list must be non-empty, because get(0) throws on an empty list.
        outer.details.selectedReviewId = outer.items.get(position).getReviews().get(0).getId();//评价的id
        outer.details.showPopup(holder.replyDateText, 2, position, false, 0);
    }
}
