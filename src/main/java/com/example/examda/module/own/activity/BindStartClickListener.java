/*
 * On click, runs request type 1 on the owning PublicWebChromeClient's activity and passes a new
 * SharePictureTaskHandler this listener as its owner.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class BindStartClickListener implements View.OnClickListener {
    final PublicWebChromeClient owner;

    BindStartClickListener(PublicWebChromeClient publicWebChromeClient) {
        this.owner = publicWebChromeClient;
    }

    @Override
    public void onClick(View view) {
        this.owner.activity.networkManager.execute(1, new SharePictureTaskHandler(this));
    }
}
