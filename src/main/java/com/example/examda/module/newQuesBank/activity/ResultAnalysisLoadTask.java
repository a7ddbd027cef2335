/*
 * Decides whether the result screen shows the class page in a WebView. It requests the HTML for
 * the current class with argument "3". When the response's arg2 is 10006 and it carries a map, the
 * WebView, its container and the progress view become visible and the page loads. A failure hides
 * the WebView and container. onStart is empty, so no loading state shows while the request runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.example.examda.R;
import com.example.examda.application.CrashApplication;
import com.example.examda.module.information.api.ApiUrls;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.view.WebPageLoader;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Map;

class ResultAnalysisLoadTask extends NetworkCallback {
    final NQ06_QuesResultActivity activity;
    private final WebView webView;
    /**
     * Shown and hidden together with the WebView.
     */
    private final View contentView;

    ResultAnalysisLoadTask(NQ06_QuesResultActivity activity, WebView webView, View contentView) {
        this.activity = activity;
        this.webView = webView;
        this.contentView = contentView;
    }

    @Override
    public void onFailure(Message msg) {
        this.webView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Message msg) {
        Map<String, Object> resultMap = (Map<String, Object>) msg.obj;
        // Any other outcome leaves the views' visibility as it was.
        if (msg.arg2 == 10006 && resultMap != null) {
            this.webView.setVisibility(View.VISIBLE);
            this.contentView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.progress_loadMyClassWebView).setVisibility(View.VISIBLE);

            // The URL uses the same current-class id and "3" argument as doRequest(), so the shown
            // page matches the data that was fetched.
            String url = String.format(new ApiUrls().myClassAppHtmlUrl,
                    activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassId(), "3");
            // Loading the page itself is left to WebPageLoader, which also receives the session.
            new WebPageLoader().setupWebView(activity.hostActivity, activity.appSession, this.webView, url);
        }
    }

    @Override
    public Message doRequest() {
        return new InformationApi().loadMyClassHtml(activity.hostActivity,
                activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassId(), "3");
    }
}
