/*
 * Asks for confirmation before clearing cached files, using a two-button dialog in which one
 * button has no listener and the other runs ClearCacheConfirmListener.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class ClearCacheClickListener implements View.OnClickListener {
    final O05_SettingsActivity activity;

    ClearCacheClickListener(O05_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, R.string.common_dialog_title, this.activity.getString(R.string.clear_cache_click_listener_dialog_message), R.string.common_dialog_button_2, R.string.common_dialog_button, null, new ClearCacheConfirmListener(this));
    }
}
