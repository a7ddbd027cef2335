/*
 * Turns off the user session's show-tip flag and hides the given tip view, so the tip goes away
 * now and stays flagged off for later checks.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.manager.UserSession;

class HomeDismissClickListener implements View.OnClickListener {
    final E03_HomeActivity activity;
    private final View view;

    HomeDismissClickListener(E03_HomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        UserSession.getInstance(activity.hostActivity).setShowTip(false);
        view.setVisibility(View.GONE);
    }
}
