/*
 * Retry handler for the information screen. It resets the activity through retry() and then reruns
 * networkManager's last task type with the listener given at construction, so a failed load
 * repeats with the same type.
 */
package com.example.examda.module.information.activity;

import android.view.View;

import com.bravoza.library.methods.networking.NetworkCallback;

class InfoRefreshClickListener implements View.OnClickListener {
    final IF01_InformationActivity activity;
    private final NetworkCallback listener;

    InfoRefreshClickListener(IF01_InformationActivity activity, NetworkCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        activity.retry();
        activity.networkManager.execute(activity.networkManager.getTaskType(), listener);
    }
}
