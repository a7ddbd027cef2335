/*
 * Click handler that closes a popup, then shows a toast with the return-title text, using the
 * evaluation screen's host activity as the toast's context.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

//关闭窗口监听器
class ClosePopupClickListener implements View.OnClickListener {
	
	final NL03_LessonEvaluateActivity activity;
	private final PopupWindow popupWindow;

	ClosePopupClickListener(NL03_LessonEvaluateActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		// The toast is shown after the popup is dismissed, so it appears over the screen and not
		// over the popup.
		ToastUtil.showToastById(activity.hostActivity, R.string.text_return_title);
	}
	
}
