package com.example.examda.module.consult.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the score-check pages in this WebView and sends them with the same Referer
 * header as the first page.
 */
class ExamCheckWebViewClient extends WebViewClient {
    final C22_ExamCheck activity;

    ExamCheckWebViewClient(C22_ExamCheck activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url, activity.headers);
        return true;
    }
}
