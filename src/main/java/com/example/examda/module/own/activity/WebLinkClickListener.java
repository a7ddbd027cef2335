/*
 * Opens the red-packet help page in the app's public web screen. The intent carries an empty
 * title, the help URL from ApiConfig and type 0, and is built from the host activity context.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.api.ApiConfig;

class WebLinkClickListener implements View.OnClickListener {
    final O23_RedBagActivity activity;

    WebLinkClickListener(O23_RedBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.hostActivity, O04_PublicWebActivity.class);

        intent.putExtra("title", "");
        intent.putExtra("url", new ApiConfig().urlRedPacketHelp);
        intent.putExtra("type", 0);

        activity.startActivity(intent);
    }
}
