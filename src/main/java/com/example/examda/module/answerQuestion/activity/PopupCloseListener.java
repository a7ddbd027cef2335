/*
 * Closes the activity's popup, then sends an empty message 1 to uiHandler after 50 ms, so that
 * message is handled after the dismissal.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {
    final AnswerListAdapter2 adapter;

    PopupCloseListener(AnswerListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.popupWindow.dismiss();
        this.adapter.activity.uiHandler.sendEmptyMessageDelayed(1, 50);
    }
}
