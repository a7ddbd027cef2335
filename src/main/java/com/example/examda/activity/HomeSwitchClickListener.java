/*
 * Hides firstView and shows secondView on each click; nothing here switches them back, so repeated
 * clicks keep the same state.
 */
package com.example.examda.activity;

import android.view.View;

class HomeSwitchClickListener implements View.OnClickListener {
    final E03_HomeActivity activity;
    private final View firstView;
    private final View secondView;

    HomeSwitchClickListener(E03_HomeActivity activity, View firstView, View secondView) {
        this.activity = activity;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onClick(View v) {
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.VISIBLE);
    }
}
