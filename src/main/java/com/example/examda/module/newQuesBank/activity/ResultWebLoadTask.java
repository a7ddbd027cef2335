/*
 * Shows or hides the result screen's class-page WebView based on a request for the current class's
 * HTML with argument "3". A reply with arg2 10006 and a non-null map makes the WebView, container
 * and progress view visible and loads the URL built from that class id. A failure hides both
 * views. onStart does nothing.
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

class ResultWebLoadTask extends NetworkCallback {
    final NQ06_QuesResultActivity activity;
    private final WebView webView;
    /**
     * Container whose visibility is switched along with the WebView.
     */
    private final View contentView;

    ResultWebLoadTask(NQ06_QuesResultActivity activity, WebView webView, View contentView) {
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
        // Any other reply, including 10006 with a null map, changes nothing on screen.
        if (msg.arg2 == 10006 && resultMap != null) {
            this.webView.setVisibility(View.VISIBLE);
            this.contentView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.progress_loadMyClassWebView).setVisibility(View.VISIBLE);

            // The class id and "3" fill the URL template in that order, matching the request in
            // doRequest.
            String url = String.format(new ApiUrls().myClassAppHtmlUrl,
                    activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassId(), "3");
            new WebPageLoader().setupWebView(activity.hostActivity, activity.appSession, this.webView, url);
        }
    }

    @Override
    public Message doRequest() {
        return new InformationApi().loadMyClassHtml(activity.hostActivity,
                activity.appSession.getCurrentClass(CrashApplication.getInstance()).getClassId(), "3");
    }
}
