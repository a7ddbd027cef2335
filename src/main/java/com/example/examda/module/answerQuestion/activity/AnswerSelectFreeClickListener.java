/*
 * Click handler on an answer's content text that opens the details screen's mode-1 popup for that
 * answer.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.entitys.Answer;

/**
 * Same as the select listener except the fourth argument to showPopup is false.
 */
class AnswerSelectFreeClickListener implements View.OnClickListener {
    final AnswerListAdapter outer;
    private final Answer item;
    private final AnswerViewHolder holder;
    private final int position;


    AnswerSelectFreeClickListener(AnswerListAdapter outer, Answer item, AnswerViewHolder holder, int position) {
        this.outer = outer;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        // Both ids and answer mode are written before showPopup runs, so anything the popup reads
        // from the details screen already describes this answer.
        outer.details.selectedAnswerId = item.getId();
        outer.details.selectedItemId = item.getId();
        outer.details.isAnswerMode = true;
        outer.details.showPopup(holder.contentText, 1, position, false, item.getIsSelf());
    }
}
