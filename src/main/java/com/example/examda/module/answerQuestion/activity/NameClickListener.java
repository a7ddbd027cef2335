/*
 * Opens the adapter's popup menu on the holder's replyText with type 2 and answer-content
 * placement. Type 2 hides the delete entries and makes report send request 5;
 * questionData.isSelected serves as isOwnQuestion.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class NameClickListener implements View.OnClickListener {
    final AnswerListAdapter2 adapter;
    private final AnswerItemHolder holder;

    NameClickListener(AnswerListAdapter2 adapter, AnswerItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.adapter.showPopupMenu(this.holder.replyText, 2, this.holder.replyText.getText().toString(), true, this.adapter.activity.questionData.isSelected());
    }
}
