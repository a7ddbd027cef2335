package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

/**
 * Opens this app's market page; if nothing can handle it, a toast is shown.
 */
class RateAppClickListener implements View.OnClickListener {
    final O05_SettingsActivity activity;

    RateAppClickListener(O05_SettingsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        try {
            Uri uri = Uri.parse(new StringBuilder("market://details?id=").append(this.activity.getPackageName()).toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToastById(this.activity.hostActivity, R.string.rate_app_click_listener_toast);
        }
    }
}
