package com.example.examda.module.consult.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Makes the images of a loaded FAQ page open on tap.
 */
class DetailsWebViewClient extends WebViewClient {
    final C08_ExamFAQ_Details activity;

    DetailsWebViewClient(C08_ExamFAQ_Details activity) {
        this.activity = activity;
    }

    /**
     * onPageFinished can fire more than once for one page, so the script may be injected again.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The images exist only once the page has finished loading.
        activity.injectImageClickScript();
    }
}
