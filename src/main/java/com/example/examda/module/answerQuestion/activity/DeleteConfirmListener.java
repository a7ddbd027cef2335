/*
 * Closes the popup and shows a two-button confirmation dialog whose message depends on mode: 1
 * deletes an answer and 3 deletes a supplement. Confirming hands the same mode to
 * DeleteConfirmedListener, which picks the matching request; cancelling goes to
 * CancelDeleteListener.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

/**
 * DeleteConfirmListener -- 删除确认 （确认/取消）
 */
class DeleteConfirmListener implements View.OnClickListener {

	final AQ04_Answer_Details details;
	private final int mode;

    DeleteConfirmListener(AQ04_Answer_Details details, int mode) {
        super();
		this.details = details;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
		details.popupWindow.dismiss();
        // Any other mode leaves the message empty.
        String message = "";
        if (mode == 1) {
            message = "删除回答";
        } else if (mode == 3) {
            message = "删除补充";
        }
        DialogHelper.showTwoButton(details.hostActivity, details.getResources()
                        .getString(R.string.deleteanswmsgtitle), message,
				details.getResources().getString(R.string.deleteanswmsgtitle),
				details.getResources().getString(R.string.Cancelrequirementcommitted),
				new DeleteConfirmedListener(this, mode), new CancelDeleteListener(this));
    }
}
