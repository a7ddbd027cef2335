/*
 * WebViewClient for the news detail page. Any link the page navigates to opens in
 * O04_PublicWebActivity, with type 3 and an empty title, instead of in this WebView. When a page
 * finishes loading, the activity injects its image-click script and a view is set visible.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.examda.R;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class NewsDetailWebViewClient extends WebViewClient {
    final IF02_NewsDetailActivity activity;

    NewsDetailWebViewClient(IF02_NewsDetailActivity iF02_NewsDetailActivity) {
        this.activity = iF02_NewsDetailActivity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(this.activity.hostActivity, O04_PublicWebActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        intent.putExtra("type", 3);
        this.activity.startActivity(intent);
        // Returning true tells the WebView not to load the URL itself.
        return true;
    }

    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Runs only after the page has finished loading, so the script sees the loaded document.
        this.activity.injectImageClickScript();
        this.activity.findViewById(R.id.news_detail_web_view_client_view).setVisibility(View.VISIBLE);
    }
}
