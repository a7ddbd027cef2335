/*
 * Requests the class HTML info for the activity's classId with the fixed argument "2" and stores
 * the returned map on the activity as vipInfo. When the reply qualifies, it shows the web
 * container and loads the matching class page into the given WebView.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import com.example.examda.module.information.api.ApiUrls;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.view.WebPageLoader;

import java.util.Map;

class VipInfoLoadTask extends com.bravoza.library.methods.networking.NetworkCallback {
    private final WebView webView;
    final VA02_NewOpenVipListActivity activity;

    VipInfoLoadTask(VA02_NewOpenVipListActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public Message doRequest() {
        return new InformationApi().loadMyClassHtml(this.activity.hostActivity, this.activity.classId, "2");
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(Message msg) {
        // A failed request hides both the container and the WebView.
        this.activity.webContainer.setVisibility(View.GONE);
        this.webView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Message msg) {
        this.activity.vipInfo = (Map) msg.obj;
        // The page is shown only when arg2 is 10006 and a map came back; any other reply leaves
        // vipInfo set but does not change the views' visibility.
        if (msg.arg2 == 10006 && this.activity.vipInfo != null) {
            this.activity.webContainer.setVisibility(View.VISIBLE);
            this.webView.setVisibility(View.VISIBLE);
            String url = String.format(new ApiUrls().myClassAppHtmlUrl, new Object[]{this.activity.classId, "2"});
            new WebPageLoader().setupWebView(this.activity.hostActivity, this.activity.appSession, this.webView, url);
        }
    }
}
