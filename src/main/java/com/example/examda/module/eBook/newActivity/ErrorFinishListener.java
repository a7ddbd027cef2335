/*
 * Closes the reading activity held by the chapter-load handler when the dialog for an unusable
 * loaded chapter is dismissed.
 */
package com.example.examda.module.eBook.newActivity;

import android.view.View;

class ErrorFinishListener implements View.OnClickListener {
    final ReadResponseHandler handler;

    ErrorFinishListener(ReadResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        this.handler.activity.finish();
    }
}
