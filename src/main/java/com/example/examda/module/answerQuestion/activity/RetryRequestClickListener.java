/*
 * Re-sends request code 2 with the given callback. In FilterClassCallback, code 2 reloads the
 * classes, times and grades lists and leaves subjects as they are.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.bravoza.library.methods.networking.NetworkCallback;

class RetryRequestClickListener implements View.OnClickListener {
    final AQ08_FilterClassActivity activity;
    private final NetworkCallback handler;

    RetryRequestClickListener(AQ08_FilterClassActivity activity, NetworkCallback handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        activity.networkManager.request(2, handler);
    }
}
