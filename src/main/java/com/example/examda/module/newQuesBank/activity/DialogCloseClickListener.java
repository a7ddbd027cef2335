/*
 * Finishes the dialog activity with no result set, which Android reports to the caller as
 * RESULT_CANCELED.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 关闭按键响应事件
 */
class DialogCloseClickListener implements View.OnClickListener {

    DialogCloseClickListener(NQ26_DialogActivity activity) {
        this.activity = activity;
    }

    final NQ26_DialogActivity activity;

    @Override
    public void onClick(View v) {
        // 关闭
        activity.finish();
    }

}
