package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.entitys.AskItem;

/**
 * Same as the select listener except the fourth argument to startAnswerAction is false.
 */
class AnswerSelectFreeClickListener implements View.OnClickListener {
    final AnswerListAdapter outer;
    private final AskItem item;
    private final AnswerViewHolder holder;
    private final int position;


    AnswerSelectFreeClickListener(AnswerListAdapter outer, AskItem item, AnswerViewHolder holder, int position) {
        this.outer = outer;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View view) {
        // Both ids get the item id, matching the other answer listener.
        outer.details.selectedAnswerId = item.getId();
        outer.details.selectedItemId = item.getId();
        outer.details.isAnswerMode = true;
        outer.details.startAnswerAction(holder.answerPanel, 1, position, false, item.getType());
    }
}
