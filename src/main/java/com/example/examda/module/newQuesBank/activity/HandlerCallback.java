/*
 * Click handler that loads the image at the activity's audioUrl when that URL is non-empty, and
 * otherwise calls saveCacheAndSync(true).
 */
package com.example.examda.module.newQuesBank.activity;

import android.text.TextUtils;
import android.view.View;

class HandlerCallback implements View.OnClickListener {

    final NQ04_NewExActivity activity;

    HandlerCallback(NQ04_NewExActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.audioUrl)) {
            activity.loadImage(activity.audioUrl);
        } else {
            activity.saveCacheAndSync(true);
        }
    }
}
