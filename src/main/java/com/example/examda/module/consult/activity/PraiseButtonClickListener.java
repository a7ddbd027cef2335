/*
 * Handles the praise area of a comment row. A comment whose id is already in praisedIds only gets
 * a toast. Otherwise the comment's id, index and holder are stored on the screen object and a task
 * 4 request is sent.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.view.ToastUtil;

class PraiseButtonClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	private final CommentModelEntity entity;
	private final int position;
	private final CommentViewHolder holder;

	PraiseButtonClickListener(CommentListAdapter adapter,
			CommentModelEntity entity, int position,
			CommentViewHolder holder) {
		this.adapter = adapter;
		this.entity = entity;
		this.position = position;
		this.holder = holder;
	}

	public void onClick(View view) {
		// praisedIds is keyed by comment id, and only presence is checked. This path does not add
		// the id before sending.
		if (this.adapter.comments.praisedIds.containsKey(this.entity.getId())) {
			ToastUtil.showToast(this.adapter.comments.hostActivity, this.adapter.comments
					.getResources().getString(R.string.common_toast_2));
		} else {
			// position, newsId and viewHolder must be set before sending, since the task 4
			// request and its success handler read them.
			this.adapter.comments.position = this.position;
			this.adapter.comments.newsId = this.entity.getId();
			this.adapter.comments.viewHolder = this.holder;
			this.adapter.comments.networkManager.sendRequest(4, this.adapter.comments.networkCallback);
		}
	}
}
