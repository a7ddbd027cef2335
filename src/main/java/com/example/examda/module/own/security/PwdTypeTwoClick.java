/*
 * Close-dialog listener for account state 3: it opens the password screen with the "type" extra
 * set to TYPE_VERIFY, then finishes the current activity.
 */
package com.example.examda.module.own.security;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO08_SetAccountPwdActivity;

class PwdTypeTwoClick implements View.OnClickListener {
    final CheckAccountTask owner;

    private final Activity activity;

    PwdTypeTwoClick(CheckAccountTask owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(activity, NO08_SetAccountPwdActivity.class);
        mIntent.putExtra("type", NO08_SetAccountPwdActivity.TYPE_VERIFY);
        activity.startActivity(mIntent);
        activity.finish();
    }
}
