/*
 * Click handler that restarts location lookup on the city-selection activity, reached through the
 * location listener that created it.
 */
package com.example.examda.activity;

import android.view.View;

class AreaClickListener implements View.OnClickListener {
    final ShopCancelClickListener listener;

    AreaClickListener(ShopCancelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.activity.startLocation();
    }
}
