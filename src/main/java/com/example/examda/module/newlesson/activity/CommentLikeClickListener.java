package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.example.examda.module.newlesson.entity.Review;

/**
 * Sends a tap on the agree icon to onCommentClick with the row's count view.
 */
class CommentLikeClickListener implements View.OnClickListener {

	final CommentListAdapter adapter;
	private final CommentViewHolder holder;
	private final Review entity;

	CommentLikeClickListener(CommentListAdapter adapter, CommentViewHolder holder, Review entity) {
		this.adapter = adapter;
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.onCommentClick(holder.agreeCount, entity);
	}
}
