/*
 * Confirm button of the delete dialog. Mode 1 sends request 8 and mode 3 sends request 11 through
 * the activity reached via parent; any other mode sends nothing.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class DeleteConfirmedListener implements View.OnClickListener {

    private final int mode;
	final DeleteConfirmListener parent;

    DeleteConfirmedListener(DeleteConfirmListener parent, int mode) {
        super();
		this.parent = parent;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 1) {
			parent.details.networkManager.request(8, parent.details.requestCallback);
        } else if (mode == 3) {
			parent.details.networkManager.request(11, parent.details.requestCallback);
        }
    }
}
