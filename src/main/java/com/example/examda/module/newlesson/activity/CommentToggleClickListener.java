/*
 * Sends a tap on a row's content view to the activity's doReply with that row's content and
 * agree-count views, the top-level Review and null as the parent. SubCommentClickListener passes
 * the enclosing comment there instead.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.example.examda.module.newlesson.entity.Review;

class CommentToggleClickListener implements View.OnClickListener {

	final CommentListAdapter adapter;
	private final CommentViewHolder holder;
	private final Review entity;

	CommentToggleClickListener(CommentListAdapter adapter, CommentViewHolder holder, Review entity) {
		this.adapter = adapter;
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.doReply(holder.replyButton, holder.agreeCount, entity, null);
	}
}
