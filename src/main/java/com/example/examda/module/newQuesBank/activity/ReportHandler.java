/*
 * Requests the class page data for the session's current class with type "3". When the reply
 * matches, it loads that page into the report's web view. The owner passes in the web view,
 * content and footer, which are shown or hidden together: all hidden on failure, all shown on a
 * matching success.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.example.examda.application.CrashApplication;
import com.example.examda.module.information.api.ApiUrls;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.view.WebPageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Map;

class ReportHandler extends NetworkCallback {
    final NQ32_ExerReportActivity owner;

    private final View contentView;
    private final View footerView;
    private final WebView webView;

    ReportHandler(NQ32_ExerReportActivity owner, WebView webView, View contentView,
                  View footerView) {
        this.owner = owner;
        this.webView = webView;
        this.contentView = contentView;
        this.footerView = footerView;
    }

    @Override
    public Message doRequest() {
        return new InformationApi().loadMyClassHtml(owner.hostActivity, owner.appSession
                .getCurrentClass(CrashApplication.getInstance()).getClassId(), "3");
    }

    /**
     * Left empty so no loading UI appears for this request.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(Message msg) {
        webView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Message msg) {
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) msg.obj;

        // Only an arg2 of 10006 with a non-null map shows the page; any other success leaves the
        // three views as they were.
        if (msg.arg2 == 10006 && map != null) {
            webView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);

            // The URL fills the format string with the same class id and "3" that the request
            // used.
            String url = String.format(new ApiUrls().myClassAppHtmlUrl, owner.appSession.getCurrentClass(CrashApplication
                    .getInstance()).getClassId(), "3");
            new WebPageLoader().setupWebView(owner.hostActivity, owner.appSession, webView, url);
        }
    }
}
