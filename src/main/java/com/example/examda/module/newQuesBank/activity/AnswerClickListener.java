/*
 * Handles the popup action that either replies to or deletes the selected note. It closes the
 * popup and sends a logged-out user to the login screen. Otherwise it picks the action from the
 * reply button's label.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.bravoza.library.view.animation.AnimationButton;

class AnswerClickListener implements View.OnClickListener {
    final NQ24_QuestEvaluationActivity activity;

    private final PopupWindow popup;
    private final ViewGroup container;

    AnswerClickListener(final NQ24_QuestEvaluationActivity activity, final PopupWindow popup,
	    final ViewGroup container) {
	this.activity = activity;

	this.popup = popup;
	this.container = container;
    }

    @Override
    public void onClick(final View v) {
	popup.dismiss();
	if (!activity.appSession.needLogin(activity.hostActivity)) {
	    AnimationButton replyButton = (AnimationButton) container.findViewById(R.id.replyDig);
	    // A label equal to the reply string opens the input dialog with request code 0; any other
	    // label starts task 6, which LoadTask sends as the delete request.
	    if (replyButton.getText().equals(activity.getString(R.string.reply))) {
		activity.startActivityForResult(new Intent(activity.hostActivity, NQ26_DialogActivity.class), 0);
	    } else {
		activity.networkManager.startTask(6, activity.callback);
	    }
	} else {
	    activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
	}
    }
}
