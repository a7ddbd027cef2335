/*
 * Clears the user session's separate show-other-tip flag, not the show-tip flag, and then hides
 * the given view.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.manager.UserSession;

class HomeDismissOtherClickListener implements View.OnClickListener {
    final E03_HomeActivity activity;
    private final View view;

    HomeDismissOtherClickListener(E03_HomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        UserSession.getInstance(activity.hostActivity).setShowOtherTip(false);
        view.setVisibility(View.GONE);
    }
}
