/*
 * WebView callbacks that rebind JsInterface to each URL the view navigates to and turn JavaScript
 * on at both the start and the finish of every page load. They use the activity held by the owning
 * loader.
 */
package com.example.examda.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.examda.util.JsInterface;

class WebPageClient extends WebViewClient {
	final WebPageLoader loader;

	WebPageClient(WebPageLoader loader) {
		this.loader = loader;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The loader's activity is read at call time, so it is whatever setupWebView stored. The
		// default handling then returns false, which lets the WebView load the URL itself.
		JsInterface.bind(view, loader.activity, url);
		return super.shouldOverrideUrlLoading(view, url);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onPageFinished(WebView view, String url) {
		view.getSettings().setJavaScriptEnabled(true);
		super.onPageFinished(view, url);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		view.getSettings().setJavaScriptEnabled(true);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Errors are only passed on to the default handling.
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}
