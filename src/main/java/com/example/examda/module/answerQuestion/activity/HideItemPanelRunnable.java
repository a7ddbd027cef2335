package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class HideItemPanelRunnable implements Runnable {
    private final AnswerItemHolder item;
    final AnswerListAdapter2 owner;

    HideItemPanelRunnable(AnswerListAdapter2 owner, AnswerItemHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        // GONE, so the panel collapses instead of leaving a blank gap.
        item.rightDiggAnimView.setVisibility(View.GONE);
    }
}
