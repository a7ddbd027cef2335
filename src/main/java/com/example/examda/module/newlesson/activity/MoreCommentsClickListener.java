/*
 * Opens the more-comments screen for one comment. It copies the nickname, content, avatar path,
 * id, date and agree count into an AnswerList sent as extra "all", and sets "free" to 3.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.AnswerList;
import com.example.examda.module.newlesson.entity.Review;
import com.example.examda.module.review.activity.R22_MoreComments;

class MoreCommentsClickListener implements View.OnClickListener {

	final CommentListAdapter adapter;
	private final Review entity;

	MoreCommentsClickListener(CommentListAdapter adapter, Review entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.hostActivity, R22_MoreComments.class);
		AnswerList data = new AnswerList();
		data.setNickName(entity.getNickname());
		data.setContent(entity.getContent());
		data.setAvatar(entity.getPicpath());
		data.setId(entity.getId());
		data.setDate(entity.getAddDate());
		data.setAgree(entity.getAgreeNum());
		intent.putExtra("all", data);
		intent.putExtra("free", 3);
		adapter.activity.startActivity(intent);
	}
}
