/*
 * When the popup closes by any route, asks the activity's adapter to rebind its rows, so changes
 * made from the menu show up in the list.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    final AnswerListAdapter2 adapter;

    PopupDismissListener2(AnswerListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {
        this.adapter.activity.adapter.notifyDataSetChanged();
    }
}
