/*
 * Cancel button for the delete dialog built by DeleteConfirmListener; clicking it sends no request
 * and changes no state.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class CancelDeleteListener implements View.OnClickListener {

	final DeleteConfirmListener parent;

    CancelDeleteListener(DeleteConfirmListener parent) {
        super();
		this.parent = parent;
    }

    @Override
    public void onClick(View v) {
    }
}
