/*
 * Click handler for an answer row's reply-date text. It stores the answer id and the first
 * review's id on the details screen, then opens the mode-2 popup at that text, passing true as the
 * fourth argument.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.entitys.Answer;

class AnswerDetailFreeClickListener implements View.OnClickListener {
    final AnswerListAdapter outer;
    private final Answer item;
    private final int position;
    private final AnswerViewHolder holder;


    AnswerDetailFreeClickListener(AnswerListAdapter outer, Answer item, int position, AnswerViewHolder holder) {
        this.outer = outer;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View view) {
        outer.details.selectedAnswerId = item.getId();
        // This relies on the row having at least one review, since get(0) fails on an empty list.
        outer.details.selectedReviewId = outer.items.get(position).getReviews().get(0).getId();//评价的id
        outer.details.showPopup(holder.replyDateText, 2, position, true, 0);
    }
}
