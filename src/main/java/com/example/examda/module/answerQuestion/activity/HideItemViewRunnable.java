package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class HideItemViewRunnable implements Runnable {
    private final AnswerItemHolder item;
    final AnswerListAdapter2 owner;

    HideItemViewRunnable(AnswerListAdapter2 owner, AnswerItemHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        // GONE, so the item also gives up its layout space.
        item.diggAnimView.setVisibility(View.GONE);
    }
}
