/*
 * Opens NO07_ChangeModifyEmailActivity for a result with request code 7; after a successful
 * change, that screen returns RESULT_OK with the new address under "email".
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.view.View;

class OpenEmailListener implements View.OnClickListener {

    final NO06_ChangeModifyBindActivity activity;

    OpenEmailListener(NO06_ChangeModifyBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent emailChange = new Intent(activity.hostActivity, NO07_ChangeModifyEmailActivity.class);
        activity.startActivityForResult(emailChange, 7);
    }
}
