/*
 * Click handler that copies a review's content text to the system clipboard, confirms with a toast
 * and then closes the popup, using the evaluation screen's host activity for the clipboard service
 * and toast.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.newlesson.entity.Review;
import com.example.examda.view.ToastUtil;

class CopyLinkClickListener implements View.OnClickListener {

	final NL03_LessonEvaluateActivity activity;
	private final Review entity;
	private final PopupWindow popupWindow;

	CopyLinkClickListener(NL03_LessonEvaluateActivity activity, Review entity, PopupWindow popupWindow) {
		this.activity = activity;
		this.entity = entity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// Below API level HONEYCOMB the whole body is skipped, so the click then does nothing and
		// the popup stays open.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(entity.getContent()); // 复制	
			ToastUtil.showToastById(activity.hostActivity, R.string.error_comment_copied);
			// Dismissal comes only after the copy and the toast.
			popupWindow.dismiss();
		}
	}
}
