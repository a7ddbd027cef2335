/*
 * Praises the main comment at most once per id. The id goes into praisedIds before the request is
 * sent, so the next bind already shows the praised icon and repeated taps are ignored while the
 * request is in flight. It then stores pageNumber 1, subject, position and holder on the host and
 * issues request type 4.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;

class MainPraiseListener implements View.OnClickListener{

	final CommentAdapter adapter;
	private final CommentModelEntity comment;
	private final int position;
	private final CommentViewHolder2 holder;
	
	MainPraiseListener(CommentAdapter adapter, CommentModelEntity comment,int position,CommentViewHolder2 holder){
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		if (!adapter.adapter.praisedIds.containsKey(comment.getId())) {
			adapter.adapter.praisedIds.put(comment.getId(), 1);
			adapter.adapter.pageNumber = 1;
			adapter.adapter.subject = comment.getId();
			adapter.adapter.position = position;
			adapter.adapter.viewHolder = holder;
			// praise request
			adapter.adapter.networkManager.request(4,adapter.adapter.networkCallback);
		}
	
	}

}
