/*
 * Click handler that closes the shared popup and opens the ask-details screen for the answer whose
 * id is held in details.selectedAnswerId. It uses request code 1, so the host activity receives
 * the result.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

/**
 * AskDetailsOpenListener -- 打开追问详情
 */
class AskDetailsOpenListener implements View.OnClickListener {

	final AQ04_Answer_Details details;

    AskDetailsOpenListener(AQ04_Answer_Details details) {
        super();
		this.details = details;
    }

    @Override
    public void onClick(View v) {
		details.popupWindow.dismiss();
        Intent intent = new Intent(details.hostActivity, AQ05_Ask_Details.class);
        intent.putExtra("id", details.selectedAnswerId);
		details.hostActivity.startActivityForResult(intent, 1);

    }
}
