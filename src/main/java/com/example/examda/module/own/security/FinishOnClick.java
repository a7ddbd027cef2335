/*
 * Click listener given out on FailExitTask's failure path; a click finishes the activity it was
 * built with.
 */
package com.example.examda.module.own.security;

import android.app.Activity;
import android.view.View;

class FinishOnClick implements View.OnClickListener {
    final FailExitTask owner;

    private final Activity activity;

    FinishOnClick(FailExitTask owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
