/*
 * Cancel button of the delete-question dialog built by DeleteQuestionListener; clicking it sends
 * no request and changes no state.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class DeleteQuestionCancelListener implements View.OnClickListener {

	final DeleteQuestionListener parent;

    DeleteQuestionCancelListener(DeleteQuestionListener parent) {
        super();
		this.parent = parent;
    }

    @Override
    public void onClick(View v) {

    }
}
