package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;

/**
 * Tap on the first reply: makes reply 0 the target and opens the comment menu (copy, reply, praise) above it.
 */
class FirstReplyClickListener implements View.OnClickListener{
	
	private final CommentViewHolder2 holder;
	private final int position;
	final CommentAdapter adapter;
	private final CommentModelEntity comment;
	
	FirstReplyClickListener(CommentAdapter adapter,CommentViewHolder2 holder,int position,CommentModelEntity comment){
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {

		// 2 marks the first reply as the target.
		adapter.adapter.pageNumber = 2;

		holder.firstReplyContent.setTag("click");

		adapter.adapter.position = position;
		adapter.adapter.viewHolder = holder;

		/*subject is the id of the comment the user replies to*/
		adapter.adapter.subject = comment.getCommentModelList().get(0)
		   .getId();

		// Must come after the tag and subject are set, so the menu sees the new target.
		adapter.adapter.showPopupMenu(holder.firstReplyContent);
		
		adapter.notifyDataSetChanged();
	
	}

}
