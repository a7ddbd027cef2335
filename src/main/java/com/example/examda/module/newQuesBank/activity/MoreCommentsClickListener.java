/*
 * Opens the full reply thread of one note. It copies the note's id, owner and like flags, avatar,
 * text, like count, trimmed time and author name into extras, plus the question's md5 and exam
 * flag. It then starts that screen with request code 2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MoreCommentsClickListener implements View.OnClickListener {
	final QuesListAdapter adapter;
	private final int position;

	MoreCommentsClickListener(final QuesListAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(adapter.activity.hostActivity, NQ25_MoreComments.class);
		bundle.putString("examId", adapter.activity.examId);
		bundle.putString("notesId", adapter.activity.evaluations.get(position).getUserNoteId());
		// Booleans are sent as the strings "true" or "false", not as boolean extras.
		bundle.putString("IsMy", (adapter.activity.evaluations.get(position).getIsOneself() == 1) + "");
		bundle.putString("IsDigg", (adapter.activity.evaluations.get(position).getIsDiggUp() == 1) + "");
		bundle.putString("getAvatar", adapter.activity.evaluations.get(position).getUserAvatar());
		bundle.putString("nq24_comments_content_01", adapter.activity.evaluations.get(position).getReplyContent());
		bundle.putInt("nq24_comments_praise_count_01", adapter.activity.evaluations.get(position).getDiggUpCount());
		// substring(5, 10) keeps characters 5 to 9, the MM-dd part of a yyyy-MM-dd HH:mm value,
		// and throws on strings shorter than 10.
		bundle.putString("nq24_comments_time_01", adapter.activity.evaluations.get(position).getAddTime().substring(5, 10));
		bundle.putString("nq24_comments_name_01", adapter.activity.evaluations.get(position).getUserName());
		bundle.putString("md5", adapter.activity.getIntent().getStringExtra("md5"));
		bundle.putInt("examFlag", adapter.activity.getIntent().getIntExtra("examFlag", 0));
		intent.putExtras(bundle);
		adapter.activity.startActivityForResult(intent, 2);
	}
}
