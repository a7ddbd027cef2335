/*
 * Opens R22_MoreComments for one answer, passing the whole answer under "all" and the activity's
 * freeFlag under "free".
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.AnswerList;

class MoreRepliesClickListener implements View.OnClickListener {
    final ReviewListAdapter2 adapter;
    private final AnswerList item;

    MoreRepliesClickListener(ReviewListAdapter2 adapter, AnswerList item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.hostActivity, R22_MoreComments.class);
        intent.putExtra("all", item);
        intent.putExtra("free", adapter.activity.freeFlag);
        adapter.activity.startActivity(intent);
    }
}
