/*
 * Hands WebView page events to the owning WebViewLoader: cookies are pushed into the WebView as
 * each page starts and saved back out when a link is followed, and any load or SSL error marks the
 * loader failed and shows its error overlay.
 */
package com.example.examda.module.newlesson.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.examda.util.JsInterface;

class LoaderWebViewClient extends WebViewClient {
	final WebViewLoader loader;

	LoaderWebViewClient(WebViewLoader loader) {
		super();
		this.loader = loader;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		loader.syncCookies(loader.activity, url);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		loader.saveCookies(url);
		JsInterface.bind(view, loader.activity, url);
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Set first so the progress callback stops replacing the overlay with the page once
		// loading reaches 100.
		loader.hasError = true;
		loader.showLoadError();
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		loader.hasError = true;
		loader.showLoadError();
		super.onReceivedSslError(view, handler, error);
	}
}
