/*
 * Makes the given WebView visible when run; ChatWebViewClient posts it 200 ms after a page
 * finishes loading.
 */
package cn.xiaoneng.adapter;

import android.view.View;
import android.webkit.WebView;

class WebViewShowRunnable implements Runnable {
	final ChatWebViewClient client;
    private final WebView myWebView;

    WebViewShowRunnable(ChatWebViewClient webViewClient, WebView webView) {
        client = webViewClient;
        myWebView = webView;
    }

    @Override
    public void run() {
        myWebView.setVisibility(View.VISIBLE);
    }
}
