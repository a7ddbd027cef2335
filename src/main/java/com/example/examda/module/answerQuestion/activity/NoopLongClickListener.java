/*
 * Long-click handler that does nothing and returns false, so the long click is not consumed and
 * normal handling continues.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class NoopLongClickListener implements View.OnLongClickListener {

	final AQ04_Answer_Details details;

    NoopLongClickListener(AQ04_Answer_Details details) {
        super();
		this.details = details;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
