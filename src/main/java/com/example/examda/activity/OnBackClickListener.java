/*
 * Click handler that makes a view act as back for a BaseFragmentActivity by calling its
 * onBackPressed.
 */
package com.example.examda.activity;

import android.view.View;

class OnBackClickListener implements View.OnClickListener {
    final BaseFragmentActivity activity;

    OnBackClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
