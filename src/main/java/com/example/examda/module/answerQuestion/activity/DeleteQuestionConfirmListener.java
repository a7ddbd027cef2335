/*
 * Confirm button of the delete-question dialog. It sends request 7 with the activity's shared
 * callback, reached through the parent listener.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class DeleteQuestionConfirmListener implements View.OnClickListener {

	final DeleteQuestionListener parent;

    DeleteQuestionConfirmListener(DeleteQuestionListener parent) {
        super();
		this.parent = parent;
    }

    @Override
    public void onClick(View v) {
		parent.details.networkManager.request(7, parent.details.requestCallback);
    }
}
