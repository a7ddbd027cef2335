package com.example.examda.module.answerQuestion.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Posts keyboard actions for the edit box: 1 shows the keyboard, 2 hides it, 3 hides the recording
 * panel.
 */
class SoftInputHandler extends Handler {

	final AQ04_Answer_Details details;

    SoftInputHandler(AQ04_Answer_Details details) {
        super();
		this.details = details;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 1)
        {
			details.inputMethodManager.showSoftInput(details.inputEdit, 0); // 显示键盘
        }
        else if (msg.what == 2)
        {
			details.inputMethodManager.hideSoftInputFromWindow(
					details.inputEdit.getWindowToken(), 0); // 隐藏键盘
        }
        // Checked separately from 1 and 2; message codes do not overlap, so only one action runs.
        if (msg.what == 3)
        {
			details.recordPanel.setVisibility(View.GONE);
        }
    }
}
