/*
 * Starts request code 1 on the activity's networkManager, with a DataSyncHandler as the callback.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class DataSyncClickListener implements View.OnClickListener {
    final O05_SettingsActivity activity;

    DataSyncClickListener(O05_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.networkManager.execute(1, new DataSyncHandler(this));
    }
}
