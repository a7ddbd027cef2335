package com.example.examda.module.relearn.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the agreement page inside the page's own web view.
 */
class DropDealWebViewClient extends WebViewClient {
	final RL02_DropDealActivity activity;

	DropDealWebViewClient(RL02_DropDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading the URL here stops it from being handed to another app.
		view.loadUrl(url);
		return true;
	}
}
