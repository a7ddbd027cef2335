/*
 * A WebViewLoader for IF10_NovisGuideActivity that takes its address from the activity's "linkUrl"
 * intent extra and does nothing in the cookie hook.
 */
package com.example.examda.module.information.activity;

import android.app.Activity;
import android.webkit.CookieManager;

import com.example.examda.module.newlesson.web.WebViewLoader;
import com.bravoza.library.view.webView.ProgressWebView;

class GuideWebViewClient extends WebViewLoader {
    final IF10_NovisGuideActivity activity;

    /**
     * hostActivity and webView go to WebViewLoader; the IF10_NovisGuideActivity is kept only to
     * read its intent.
     */
    GuideWebViewClient(IF10_NovisGuideActivity iF10_NovisGuideActivity, Activity hostActivity, ProgressWebView webView) {
        super(hostActivity, webView);
        this.activity = iF10_NovisGuideActivity;
    }

    @Override
    public String getUrl() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // WebViewLoader unchanged.
        return this.activity.getIntent().getStringExtra("linkUrl");
    }

    /**
     * Does nothing with the CookieManager it receives.
     */
    @Override
    public void applyCookies(CookieManager cookieManager) {
    }
}
