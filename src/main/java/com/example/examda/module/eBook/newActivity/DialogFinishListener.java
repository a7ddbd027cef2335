/*
 * Closes the reading activity held by the chapter-load handler when the one-button failure
 * dialog's button is pressed.
 */
package com.example.examda.module.eBook.newActivity;

import android.view.View;

class DialogFinishListener implements View.OnClickListener {
    final ReadResponseHandler handler;

    DialogFinishListener(ReadResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        this.handler.activity.finish();
    }
}
