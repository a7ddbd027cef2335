/*
 * Web loader for the lesson intro page; it loads whatever URL the NL07 activity holds.
 */
package com.example.examda.module.newlesson.activity;

import android.app.Activity;
import android.webkit.CookieManager;

import com.example.examda.module.newlesson.web.WebViewLoader;
import com.bravoza.library.view.webView.ProgressWebView;

class LessonIntroWebClient extends WebViewLoader {
    final NL07_LessonIntroActivity activity;

    LessonIntroWebClient(NL07_LessonIntroActivity activity, Activity hostActivity, ProgressWebView webView) {
        super(hostActivity, webView);
        this.activity = activity;
    }

    @Override
    public String getUrl() {
        // The url is read at call time, so the activity must set it before the loader asks for it.
        return activity.url;
    }

    @Override
    public void applyCookies(CookieManager cookieManager) {
        // loads without additional cookies
    }
}
