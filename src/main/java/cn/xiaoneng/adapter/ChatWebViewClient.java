/*
 * Keeps link navigation inside the chat WebView and shows the view only after a page has finished
 * loading.
 */
package cn.xiaoneng.adapter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ChatWebViewClient extends WebViewClient {
	final ChatMsgAdapter adapter;
    private final WebView myWebView;

    ChatWebViewClient(ChatMsgAdapter adapter, WebView webView) {
        this.adapter = adapter;
        myWebView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The view is made visible by a WebViewShowRunnable posted 200 ms after the page finishes.
        myWebView.postDelayed(new WebViewShowRunnable(this, myWebView), 200);
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here stops the system from handling the link
        // itself.
        view.loadUrl(url);
        return true;
    }
}
