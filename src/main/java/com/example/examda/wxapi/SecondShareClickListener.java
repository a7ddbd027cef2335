/*
 * Click listener that captures one share's title, summary, target URL and image URL, and on each
 * click calls ShareHelper.shareByType with code 1179650. shareByType then requires WeChat to be
 * installed and sends the share through ShareImageTask to shareWebpageToWeChatTimeline.
 */
package com.example.examda.wxapi;

import android.app.Activity;
import android.view.View;

class SecondShareClickListener implements View.OnClickListener {
    final ShareHelper shareHelper;
    private final Activity activity;
    private final String title;
    private final String summary;
    private final String targetUrl;
    private final String imageUrl;

    SecondShareClickListener(final ShareHelper shareHelper,
                             final Activity activity, final String title,
                             final String summary, final String targetUrl,
                             final String imageUrl) {
        this.shareHelper = shareHelper;
        this.activity = activity;
        this.title = title;
        this.summary = summary;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
    }

    /**
     * The clicked view is not used.
     */
    public void onClick(View view) {
        shareHelper.shareByType(activity, title, summary, targetUrl,
                imageUrl, 1179650);
    }
}
