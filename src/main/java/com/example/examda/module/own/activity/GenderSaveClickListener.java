/*
 * Saves the chosen gender by sending request type 1 through the activity's network manager.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class GenderSaveClickListener implements View.OnClickListener {
    final O11_SetGenderActivity activity;

    GenderSaveClickListener(O11_SetGenderActivity o11_SetGenderActivity) {
        activity = o11_SetGenderActivity;
    }

    @Override
    public void onClick(View v) {
        // An unchanged selection sends nothing and shows no message. For example, choosing 2 when
        // the stored gender is already 2 is ignored.
        if (activity.gender != activity.appSession.getUser(activity.hostActivity).getGender()) {
            if (activity.appSession.isGuest(activity.hostActivity)) {
                // Guests get a toast instead of a request.
                ToastUtil.showToastById(activity.hostActivity, R.string.gender_save_click_listener_toast);
            } else {
                activity.networkManager.request(1, activity.requestListener);
            }
        }
    }
}
