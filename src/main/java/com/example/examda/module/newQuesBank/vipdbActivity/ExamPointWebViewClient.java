/*
 * WebViewClient for the exam point content. It turns JavaScript on when a page starts and again
 * when it finishes. After the page finishes loading, it injects image click handling through the
 * activity and posts message 1 to the activity's handler after 10 ms.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExamPointWebViewClient extends WebViewClient {

	final VA06_ExamPointDetailActivity activity;

	ExamPointWebViewClient(VA06_ExamPointDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	@SuppressLint({ "SetJavaScriptEnabled" })
	public void onPageFinished(WebView view, String url) {
		// JavaScript is switched on again here, so it is enabled before injectImageClick runs
		// against the loaded page.
		view.getSettings().setJavaScriptEnabled(true);
		super.onPageFinished(view, url);
		this.activity.injectImageClick(view);
		// The short delay puts the message after the current load callbacks instead of handling it
		// inline.
		this.activity.handler.sendMessageDelayed(this.activity.handler.obtainMessage(1), 10L);
	}

	@Override
	@SuppressLint({ "SetJavaScriptEnabled" })
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		view.getSettings().setJavaScriptEnabled(true);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}
