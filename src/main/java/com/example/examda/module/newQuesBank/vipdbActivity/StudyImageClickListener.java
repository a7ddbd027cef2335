package com.example.examda.module.newQuesBank.vipdbActivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the big-data study page inside the page's own web view.
 */
class StudyImageClickListener extends WebViewClient {

	final VA09_BigDataDetailActivity activity;

	StudyImageClickListener(VA09_BigDataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true after loading here keeps the link in this view instead of handing it on.
		view.loadUrl(url);
		return true;
	}
}
