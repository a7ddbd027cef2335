/*
 * Finishes the input dialog without a result; the caller sees RESULT_CANCELED, the same as after
 * cancel.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

/**
 * 取消关闭事件
 *
 */
class DialogCloseClickListener implements View.OnClickListener {
    final DialogActivity activity;

    DialogCloseClickListener(final DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
