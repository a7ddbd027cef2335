/*
 * Closes the input dialog without setting a result, so the caller receives RESULT_CANCELED and no
 * text.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

/**
 * 取消按钮事件
 *
 */
class DialogCancelClickListener implements View.OnClickListener {

    final DialogActivity activity;

    DialogCancelClickListener(final DialogActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(final View v) {
        activity.finish();
	}
}
