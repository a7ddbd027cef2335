/*
 * Copy action of the comment popup. It puts the last tapped comment's text, saved in lastInput by
 * CommentListAdapter, on the clipboard, shows a toast and closes the popup.
 */
package com.example.examda.module.consult.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class CopyCommentClickListener implements View.OnClickListener {
	final C06_NewMoreComments comments;
	private final PopupWindow window;

	CopyCommentClickListener(C06_NewMoreComments comments,
			PopupWindow window) {
		this.comments = comments;
		this.window = window;
	}

	public void onClick(View view) {
		// Below Honeycomb nothing runs, and the popup stays open.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager cm = (ClipboardManager) this.comments.hostActivity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(this.comments.lastInput);
			ToastUtil.showToast(this.comments.hostActivity,
					this.comments.getResources().getString(R.string.copy_comment_click_listener_toast));
			window.dismiss();
		}
	}
}
