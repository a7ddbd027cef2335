package com.example.examda.module.consult.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Makes the images of a loaded guide page open on tap.
 */
class GuideWebViewClient extends WebViewClient {
    final C13_BeginGuide activity;

    GuideWebViewClient(C13_BeginGuide activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished load, so the image taps are set up again whenever a page is
        // reloaded.
        activity.injectImageClickListener();
    }
}
