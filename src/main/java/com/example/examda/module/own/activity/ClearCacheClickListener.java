package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.view.dialog.DialogHelper;

/**
 * Asks for confirmation before clearing cache; only the confirm button gets a listener, so cancel
 * just closes the dialog.
 */
class ClearCacheClickListener implements View.OnClickListener {
    final O05_SettingsActivity activity;

    ClearCacheClickListener(O05_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, 2131230890, this.activity.getString(2131230997), 2131230893, 2131230892, null, new ClearCacheConfirmListener(this));
    }
}
