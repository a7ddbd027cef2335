/*
 * Click handler on an answer's content text. It stores the answer id as both the selected answer
 * and the selected item on the details screen and turns on answer mode. It then opens the mode-1
 * popup anchored to the content text, passing the answer's isSelf value.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.entitys.Answer;

class AnswerSelectClickListener implements View.OnClickListener {
    final AnswerListAdapter outer;
    private final Answer item;
    private final AnswerViewHolder holder;
    private final int position;


    AnswerSelectClickListener(AnswerListAdapter outer, Answer item, AnswerViewHolder holder, int position) {
        this.outer = outer;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        outer.details.selectedAnswerId = item.getId();
        outer.details.selectedItemId = item.getId();
        outer.details.isAnswerMode = true;
        outer.details.showPopup(holder.contentText, 1, position, true, item.getIsSelf());
    }
}
