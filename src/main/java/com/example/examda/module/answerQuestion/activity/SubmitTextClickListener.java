/*
 * Opens the popup menu for the question's own reply, anchored on replyText with menu type 2 and
 * the question's selected state. Answer rows use type 1.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class SubmitTextClickListener implements View.OnClickListener {
    private final AnswerItemHolder item;
    final AnswerListAdapter2 owner;

    SubmitTextClickListener(AnswerListAdapter2 owner, AnswerItemHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        boolean selected = owner.activity.questionData.isSelected();
        owner.showPopupMenu(item.replyText, 2, item.replyText.getText().toString(), false, selected);
    }
}
