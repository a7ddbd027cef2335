/*
 * Sends a tap on a nested reply to the activity's doReply. It passes the reply's text view, the
 * row's agree-count view, the reply and its top-level comment as the parent, where
 * CommentToggleClickListener passes null.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.module.newlesson.entity.Review;

class SubCommentClickListener implements View.OnClickListener {

	final CommentListAdapter adapter;
	private final TextView textView;
	private final View view;
	private final Review comment;
	private final Review parent;

	SubCommentClickListener(CommentListAdapter adapter, TextView textView, View view, Review comment, Review parent) {
		this.adapter = adapter;
		this.textView = textView;
		this.view = view;
		this.comment = comment;
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.doReply(textView, view, comment, parent);
	}
}
