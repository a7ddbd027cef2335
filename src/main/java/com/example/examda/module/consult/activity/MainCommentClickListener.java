package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;

/**
 * Tap on the main comment: marks it as the reply target and opens the comment menu (copy, reply, praise) above it.
 */
class MainCommentClickListener implements View.OnClickListener{

	private final CommentViewHolder2 holder;
	private final int position;
	final CommentAdapter adapter;
	private final CommentModelEntity comment;
	MainCommentClickListener(CommentAdapter adapter,CommentViewHolder2 holder,int position,CommentModelEntity comment) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.comment = comment;
	}
	@Override
	public void onClick(View v) {
		// pageNumber 1 tells the owner the main comment is the target; the reply listeners use 2
		// and 3.
		adapter.adapter.pageNumber = 1;
		// Read by the next getView, which highlights this view and saves its text.
		holder.content.setTag("click");
		adapter.adapter.position = position;
		adapter.adapter.viewHolder = holder;
		/*subject is the id of the comment the user replies to*/
		adapter.adapter.subject = comment.getId();
		adapter.adapter.showPopupMenu(holder.content);
		// Rebinds so the "click" tag set above turns into the highlight.
		adapter.notifyDataSetChanged();
	}
}
