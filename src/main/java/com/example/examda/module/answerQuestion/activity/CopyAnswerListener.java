/*
 * Copies the answer text shown in answerView to the system clipboard, shows a success toast and
 * closes the shared popup.
 */
package com.example.examda.module.answerQuestion.activity;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

/**
 * CopyAnswerListener -- 复制文字到剪贴板，弹出Toast提示
 */
class CopyAnswerListener implements View.OnClickListener {

	final AQ04_Answer_Details details;
    private final TextView answerView;  //回答的文字

    CopyAnswerListener(AQ04_Answer_Details details, TextView answerText) {
        super();
		this.details = details;
        answerView = answerText;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // Below API level Honeycomb nothing happens, not even dismissing the popup; the
        // android.content ClipboardManager used here exists only from Honeycomb onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) details.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(answerView.getText());
			ToastUtil.showToast(details.hostActivity, details.hostActivity.getResources().getString(R.string.cbdsuccess));
			details.popupWindow.dismiss();
        }
    }
}
