/*
 * Web loader for the lesson home page; its URL is the class index page formatted with the current
 * class id.
 */
package com.example.examda.module.newlesson.activity;

import android.app.Activity;
import android.webkit.CookieManager;

import com.example.examda.module.newlesson.myclass.ApiUrls;
import com.example.examda.module.newlesson.web.WebViewLoader;
import com.bravoza.library.view.webView.ProgressWebView;

class LessonHomeWebClient extends WebViewLoader {
    final NL08_LessonHomeActivity activity;

    LessonHomeWebClient(NL08_LessonHomeActivity activity, Activity hostActivity, ProgressWebView webView) {
        super(hostActivity, webView);
        this.activity = activity;
    }

    @Override
    public void applyCookies(CookieManager cookieManager) {
    }

    @Override
    public String getUrl() {
        // The class id is fetched from the session on every call, so the URL follows whichever
        // class is stored at that moment.
        return String.format(new ApiUrls().classIndexPageUrl, activity.appSession.getClassInfo(activity.hostActivity).getClassId());
    }
}
