/*
 * Lets the user leave the welcome pages by calling enterApp on the welcome activity.
 */
package com.example.examda.activity;

import android.view.View;

class WelcomeNextClickListener implements View.OnClickListener {
    final E02_WelcomeActivity activity;

    WelcomeNextClickListener(E02_WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enterApp();
    }
}
