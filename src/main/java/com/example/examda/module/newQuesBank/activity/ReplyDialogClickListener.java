/*
 * Handles the popup action that either likes the selected note or reply or opens the input dialog.
 * It closes the popup and sends a logged-out user to login. Otherwise it chooses by the reply
 * button's label.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.bravoza.library.view.animation.AnimationButton;

class ReplyDialogClickListener implements View.OnClickListener {
    final NQ24_QuestEvaluationActivity activity;

    private final PopupWindow popup;
    private final ViewGroup container;
    private final String content;

    ReplyDialogClickListener(final NQ24_QuestEvaluationActivity activity, final PopupWindow popup,
	    final ViewGroup container, final String content) {
	this.activity = activity;

	this.popup = popup;
	this.container = container;
	this.content = content;
    }

    @Override
    public void onClick(final View v) {
	popup.dismiss();
	if (!activity.appSession.needLogin(activity.hostActivity)) {
	    AnimationButton replyButton = (AnimationButton) container.findViewById(R.id.replyDig);
	    // The label test is the reverse of AnswerClickListener's: here the reply string means
	    // like, and any other label opens the dialog with content as an extra and request code 1.
	    if (replyButton.getText().equals(activity.getString(R.string.reply))) {
		// A selectedIndex of -1 checks the note's own liked flag, otherwise that reply's flag;
		// nothing is sent while isDigg marks a like in progress.
		if (((activity.selectedIndex == -1 && activity.evaluations.get(activity.position).getIsDiggUp() != 1) || (activity.selectedIndex != -1 && activity.evaluations
			.get(activity.position).getReplyUserNotes().get(activity.selectedIndex).getIsDiggUp() != 1))
			&& !activity.isDigg) {
		    activity.isDigg = true;
		    activity.networkManager.startTask(4, activity.callback);
		}
	    } else {
		activity.startActivityForResult(
			new Intent(activity.hostActivity, NQ26_DialogActivity.class).putExtra("content", content), 1);

	    }
	} else {
	    activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
	}
    }
}
