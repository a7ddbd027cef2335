/*
 * Opens O07_AboutActivity on click, using the O05_SettingsActivity's hostActivity as the launch
 * context.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final O05_SettingsActivity activity;

    AboutClickListener(O05_SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.hostActivity, O07_AboutActivity.class));
    }
}
