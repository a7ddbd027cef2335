package com.example.examda.activity;

import android.view.View;

import org.json.JSONObject;

/**
 * Stops the countdown and opens the advert link target described by its JSON link data.
 */
class AccessJsonClickListener implements View.OnClickListener {
    final E01_AccessActivity activity;

    AccessJsonClickListener(E01_AccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.advert != null) {
            try {
                activity.countdownTimer.cancel();
                // The countdown is stopped and the next screen opened before parsing, so bad JSON
                // still moves the user on.
                activity.navigateNext();
                JSONObject json = new JSONObject(activity.advert.getLinkData());
                if (activity.hostActivity != null && activity.appSession != null) {
                    activity.appSession.navigateTo(activity.hostActivity,
                            json.optInt("type"), json.optString("data"), 0);
                }
            }
            catch (Exception e) {
                // Do nothing
            }
        }
    }
}
