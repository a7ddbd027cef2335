/*
 * Click handler that turns any tapped view into a back button for a BaseActivity by calling its
 * onBackPressed.
 */
package com.example.examda.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
