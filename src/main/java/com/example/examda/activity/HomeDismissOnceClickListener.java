/*
 * Same effect as HomeDismissClickListener: clears the user session's show-tip flag and hides the
 * given view.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.manager.UserSession;

class HomeDismissOnceClickListener implements View.OnClickListener {
    final E03_HomeActivity activity;
    private final View view;

    HomeDismissOnceClickListener(E03_HomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        UserSession.getInstance(activity.hostActivity).setShowTip(false);
        view.setVisibility(View.GONE);
    }
}
