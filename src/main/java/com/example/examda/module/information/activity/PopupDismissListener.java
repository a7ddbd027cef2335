/*
 * Redraws the list when the comment popup closes. Highlighted text, whose tag the previous bind
 * already cleared, then returns to its normal background.
 */
package com.example.examda.module.information.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{
    final IF08_AskAnswerDetailActivity owner;

    PopupDismissListener(IF08_AskAnswerDetailActivity activity) {
        this.owner = activity;
    }
    @Override
    public void onDismiss() {
        this.owner.adapter.notifyDataSetChanged();
    }
}
