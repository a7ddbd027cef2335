/*
 * Opens O04_PublicWebActivity with a title string, the help base URL from ApiConfig and a type of
 * 2 as extras.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;

class HelpPageClickListener implements View.OnClickListener {
    final O05_SettingsActivity activity;

    HelpPageClickListener(O05_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity.hostActivity, O04_PublicWebActivity.class);
        i.putExtra("title", this.activity.getString(R.string.help_page_click_listener_text));
        i.putExtra("url", new ApiConfig().urlHelpBase);
        i.putExtra("type", 2);
        this.activity.startActivity(i);
    }
}
