/*
 * Click handler that starts the app's settings activity from the player's activity and then
 * dismisses the current DialogManager dialog.
 */
package com.example.examda.module.newVideo.player;

import android.content.Intent;
import android.view.View;

import com.example.examda.common.DialogManager;
import com.example.examda.module.own.activity.O05_SettingsActivity;

class OpenSettingsListener implements View.OnClickListener {
    final VideoController owner;

    OpenSettingsListener(VideoController owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.activity.startActivity(new Intent(this.owner.activity, O05_SettingsActivity.class));
        DialogManager.getInstance(this.owner.activity).dismiss();
    }
}
