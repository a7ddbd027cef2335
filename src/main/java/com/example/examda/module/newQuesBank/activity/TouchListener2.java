/*
 * Click handler that finishes the activity held by the given ChapterFilterCallback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class TouchListener2 implements View.OnClickListener {

    final ChapterFilterCallback callback;

    TouchListener2(ChapterFilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.finish();
    }
}
