/*
 * Praises the first reply (index 0) of a comment, but only if its id is not already in the host's
 * praisedIds. It records the target on the host (pageNumber 2, where the main comment uses 1 and
 * the second reply 3, then subject, position and holder) before issuing request type 4 through the
 * host's networkCallback. Unlike the main-comment listener, it does not add the id to praisedIds
 * itself, and an already-praised tap does nothing.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;

class FirstReplyPraiseListener implements View.OnClickListener{

	final CommentAdapter adapter;
	private final CommentModelEntity comment;
	private final int position;
	private final CommentViewHolder2 holder;
	
	FirstReplyPraiseListener(CommentAdapter adapter, CommentModelEntity comment,int position,CommentViewHolder2 holder){
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (!adapter.adapter.praisedIds.containsKey(comment.getCommentModelList()
				.get(0).getId())) {
			adapter.adapter.pageNumber = 2;
			adapter.adapter.subject = comment.getCommentModelList().get(0).getId();
			adapter.adapter.position = position;
			adapter.adapter.viewHolder = holder;
			// praise request
			adapter.adapter.networkManager.request(4,adapter.adapter.networkCallback);
		}
	
	}

}
