/*
 * Click handler that asks the city-selection activity to start locating again, used when the
 * located province matched no area.
 */
package com.example.examda.activity;

import android.view.View;

class StudyAreaClickListener implements View.OnClickListener {
    final ShopCancelClickListener listener;

    StudyAreaClickListener(ShopCancelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.activity.startLocation();
    }
}
