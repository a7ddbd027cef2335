/*
 * Reply action of the comment popup. It closes the popup, then opens DialogActivity for a result
 * when needsLogin reports a logged-in user, or the login screen otherwise.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ReplyClickListener implements View.OnClickListener {
	final C06_NewMoreComments comments;
	private final PopupWindow window;

	ReplyClickListener(C06_NewMoreComments comments,
			PopupWindow window) {
		this.comments = comments;
		this.window = window;
	}

	public void onClick(View view) {
		window.dismiss();
		if (!comments.appSession.needsLogin(comments.hostActivity)) {
			Intent dialogIntent = new Intent(comments.hostActivity,
					DialogActivity.class);
			// The result of DialogActivity returns to the comments screen under request code 0.
			comments.startActivityForResult(dialogIntent, 0);
		} else {
			Intent loginIntent = new Intent(comments.hostActivity,
					NO01_UserLoginActivity.class);
			comments.startActivity(loginIntent);
		}
	}
}
