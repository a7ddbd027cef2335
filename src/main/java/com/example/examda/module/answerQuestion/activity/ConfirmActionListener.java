/*
 * Confirm button for adopting an answer. It closes the popup, then sends request 9 unless
 * details.hasAdoptedAnswer is already true, which AnswerListAdapter sets while binding an answer
 * with isGood 1. In that case it shows the alreadyaccept toast instead.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

/**
 * ConfirmActionListener -- 采纳操作的确认按钮点击
 */
class ConfirmActionListener implements View.OnClickListener {

	final AQ04_Answer_Details details;

    ConfirmActionListener(AQ04_Answer_Details details) {
        super();
		this.details = details;
    }

    @Override
    public void onClick(View v) {
		details.popupWindow.dismiss();
		if (!details.hasAdoptedAnswer)
        {
			details.networkManager.request(9, details.requestCallback);
        }
		else
        {
			ToastUtil.showToast(details.hostActivity, details.hostActivity.getResources().getString(R.string.alreadyaccept));

        }
    }
}
