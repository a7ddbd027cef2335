/*
 * Popup action that tries to praise the selected comment or one of the first two entries in its
 * comment model list. It sends request type 4 only when that item's id is not yet in praisedIds,
 * and shows the no_praise toast otherwise.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class CommentSubmitListener implements View.OnClickListener {
	final C05_NewNewsComments comments;
	private final PopupWindow popup;

	CommentSubmitListener(C05_NewNewsComments activity,
			PopupWindow popup) {
		super();
		comments = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed first, so it closes whichever branch runs.
		popup.dismiss();

		// pageNumber picks the target: 1 is the comment at position, 2 is entry 0 of its comment
		// model list, and 3 is entry 1. Each size check runs before its get, so a short list
		// short-circuits instead of indexing past the end. Example: pageNumber 3 with one entry
		// fails the size check and ends in the toast.
		if ((!comments.praisedIds.containsKey(comments.comments
				.get(comments.position).getId()) && comments.pageNumber == 1)
				|| (comments.comments.get(comments.position).getCommentModelList()
						.size() > 0
						&& !comments.praisedIds.containsKey(comments.comments
								.get(comments.position).getCommentModelList()
								.get(0).getId()) && comments.pageNumber == 2)
				|| (comments.comments.get(comments.position).getCommentModelList()
						.size() > 1
						&& !comments.praisedIds.containsKey(comments.comments
								.get(comments.position).getCommentModelList()
								.get(1).getId()) && comments.pageNumber == 3)) {
			comments.networkManager.startRequest(4, comments.networkCallback);
		} else {
			ToastUtil.showToast(comments.hostActivity, comments.getResources()
					.getString(R.string.no_praise));
		}
	}
}
