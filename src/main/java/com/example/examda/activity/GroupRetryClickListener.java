/*
 * The task type is read from the shared networkManager at tap time, so whichever request last set
 * it is the one repeated, and the callback fixed at construction receives the outcome.
 */
package com.example.examda.activity;

import android.view.View;

import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * Reruns the current task type through the group's networkManager.
 */
class GroupRetryClickListener implements View.OnClickListener {
    private final NetworkCallback callback;
    final BaseActivityGroup activity;

    GroupRetryClickListener(BaseActivityGroup activity, NetworkCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.activity.networkManager.load(this.activity.networkManager.getTaskType(), this.callback);
    }
}
