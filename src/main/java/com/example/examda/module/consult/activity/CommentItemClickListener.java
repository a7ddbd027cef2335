/*
 * Handles a tap on a comment's text. It stores the comment's id, list index and holder on the
 * screen object, tags the text view, opens the popup menu on it, and asks the adapter to redraw.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;

class CommentItemClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	private final CommentModelEntity entity;
	private final int position;
	private final CommentViewHolder holder;

	CommentItemClickListener(CommentListAdapter adapter,
			CommentModelEntity entity, int position,
			CommentViewHolder holder) {
		this.adapter = adapter;
		this.entity = entity;
		this.position = position;
		this.holder = holder;
	}

	public void onClick(View view) {
		this.adapter.comments.newsId = this.entity
				.getId();
		this.adapter.comments.position = this.position;// 传的是下表
		// CommentListAdapter.getView reads this "click" tag on the redraw below. It clears the
		// tag, copies the text into lastInput and paints the highlighted background.
		this.holder.contentView.setTag("click");
		this.adapter.comments.viewHolder = this.holder;
		this.adapter.comments.showPopupMenu(this.holder.contentView);// 这里是下面菜单的View
		this.adapter.notifyDataSetChanged();
	}
}
