/*
 * Closes the dialog activity without setting a result, so the caller receives RESULT_CANCELED and
 * no data.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 取消按键响应事件
 */
class DialogCancelClickListener implements View.OnClickListener {

    DialogCancelClickListener(NQ26_DialogActivity activity) {
        this.activity = activity;
    }

    final NQ26_DialogActivity activity;

    @Override
    public void onClick(View v) {
        // 关闭
        activity.finish();
    }
}
