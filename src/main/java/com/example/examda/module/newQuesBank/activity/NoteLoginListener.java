/*
 * Opens the user login screen from the activity held by a ChapterExerciseHandler, for use as a
 * dialog or button click action.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class NoteLoginListener implements View.OnClickListener {
	final ChapterExerciseHandler parent;

	NoteLoginListener(ChapterExerciseHandler parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		parent.activity.startActivity(new Intent(parent.activity.hostActivity,
				NO01_UserLoginActivity.class));
	}
}
