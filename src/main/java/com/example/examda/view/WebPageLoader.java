/*
 * Wires a WebView to JsInterface for its first URL and installs WebPageClient to handle later
 * navigations. It then has AppManager load the page.
 */
package com.example.examda.view;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.examda.manager.AppManager;
import com.example.examda.util.JsInterface;

public class WebPageLoader {

	Activity activity;

	public void setupWebView(Activity activity, AppManager appManager, WebView pageView, String pageUrl) {
		// A null view leaves everything untouched, including the stored activity.
		if (pageView != null) {
			this.activity = activity;
			JsInterface.bind(pageView, activity, pageUrl);
			WebViewClient client = new WebPageClient(this);
			pageView.setWebViewClient(client);
			appManager.loadWebContent(pageView, activity, pageUrl, 3);
		}
	}

}
