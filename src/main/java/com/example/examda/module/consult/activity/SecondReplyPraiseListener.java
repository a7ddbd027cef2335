/*
 * Praises the second reply (index 1) of a comment, or shows a toast if its id is already in
 * praisedIds. Before issuing request type 4 it records the target on the host: pageNumber 3 (the
 * main comment uses 1 and the first reply 2), then subject, position and holder. The id is not
 * added to praisedIds here, so that state depends on whatever handles the request's result.
 * Reading index 1 requires the reply list to hold at least two entries.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.view.ToastUtil;

class SecondReplyPraiseListener implements View.OnClickListener{

	final CommentAdapter adapter;
	private final CommentModelEntity comment;
	private final int position;
	private final CommentViewHolder2 holder;
	
	SecondReplyPraiseListener(CommentAdapter adapter, CommentModelEntity comment,int position,CommentViewHolder2 holder){
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (!adapter.adapter.praisedIds.containsKey(comment.getCommentModelList()
				.get(1).getId())) {
			adapter.adapter.pageNumber = 3;
			adapter.adapter.subject = comment.getCommentModelList().get(1).getId();
			adapter.adapter.position = position;
			adapter.adapter.viewHolder = holder;
			// praise request
			adapter.adapter.networkManager.request(4,adapter.adapter.networkCallback);
		} else {
			// This is the only praise listener that tells the user when a tap is ignored.
			ToastUtil.showToast(adapter.adapter.hostActivity, adapter.adapter.getResources().getString(R.string.new_comment_praised));
		}
	
	}

}
