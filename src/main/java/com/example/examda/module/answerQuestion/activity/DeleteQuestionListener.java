/*
 * Shows a two-button dialog asking the user to confirm deleting the question. Its confirm button,
 * DeleteQuestionConfirmListener, sends request 7, and its cancel button,
 * DeleteQuestionCancelListener, does nothing. Unlike the answer delete flow, it does not dismiss
 * the shared popup first.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

/**
 * DeleteQuestionListener -- 删除帖子
 */
class DeleteQuestionListener implements View.OnClickListener {

	final AQ04_Answer_Details details;

    DeleteQuestionListener(AQ04_Answer_Details details) {
        super();
		this.details = details;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showTwoButton(details.hostActivity, details.getResources()
                        .getString(R.string.deleteanswmsgtitle), "删除提问",
                details.getResources().getString(R.string.deleteanswmsgtitle),
				details.getResources().getString(R.string.Cancelrequirementcommitted),
                new DeleteQuestionConfirmListener(this),
                new DeleteQuestionCancelListener(this));
    }
}
