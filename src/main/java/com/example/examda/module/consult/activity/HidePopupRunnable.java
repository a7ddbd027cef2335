/*
 * When run, sets the held CommentViewHolder's replyView to GONE. Because it touches a view, it
 * must run on the UI thread.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class HidePopupRunnable implements Runnable {

	final C06_NewMoreComments activity;
	private final CommentViewHolder holder;
	
	HidePopupRunnable(C06_NewMoreComments activity, CommentViewHolder holder){
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.replyView.setVisibility(View.GONE);
	}
}
