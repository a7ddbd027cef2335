/*
 * Passes WebView downloads to an external app: any non-null URL that starts with "http" is opened
 * with ACTION_VIEW, and all other URLs are ignored.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class PublicWebDownloadListener implements DownloadListener {
    final O04_PublicWebActivity activity;

    PublicWebDownloadListener(O04_PublicWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The "http" prefix check already matches "https" URLs as well.
        if (null != url && (url.startsWith("http") || url.startsWith("https"))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        }
    }
}
