/*
 * Toggles a row's reply text between "spread" and "shrink" by storing the state in the reply
 * view's tag. It then refreshes the adapter, so getView reads the tag again and shows the full or
 * the shortened text.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class AnswerCommentExpandListener implements View.OnClickListener {
    final AnswerCommentAdapter adapter;
    AnswerCommentExpandListener(AnswerCommentAdapter adapter, AnswerHeaderHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }
    private final AnswerHeaderHolder holder;
    @Override
    public void onClick(View view) {
        Object tag = holder.replyText.getTag();
        if (tag != null && tag.toString().equals("spread")) {
            holder.replyText.setTag("shrink");
        } else {
            holder.replyText.setTag("spread");
        }
        adapter.notifyDataSetChanged();
    }
}
