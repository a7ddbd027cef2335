/*
 * Praise action of the comment popup. It closes the popup, then either shows a toast that the
 * comment at comments.position is already praised, or records it in praisedIds and sends a task 4
 * request.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

/**
 * 点赞监听，网络请求网上赞
 * 
 */
class PraiseClickListener implements View.OnClickListener {
	final C06_NewMoreComments comments;
	private final PopupWindow window;

	PraiseClickListener(C06_NewMoreComments comments,
			PopupWindow window) {
		this.comments = comments;
		this.window = window;
	}

	public void onClick(View view) {
		window.dismiss();
		// position must already index the comments list; CommentItemClickListener sets it when the
		// popup opens. The id is added before the request is sent, so a second tap finds it even
		// before the reply arrives.
		if (!comments.praisedIds.containsKey(comments.comments
				.get(comments.position).getId())) {
			comments.praisedIds.put(comments.comments.get(
					comments.position).getId(), 1);
			comments.networkManager.sendRequest(4,
					comments.networkCallback);
		} else {
			ToastUtil.showToast(comments.hostActivity, comments
					.getResources().getString(R.string.common_toast_2));
		}
	}
}
