package com.example.examda.module.newQuesBank.vipdbActivity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Enables scripts, hooks image clicks, and scrolls to the top after load.
 */
class ExamPointWebViewClient extends WebViewClient {

	final VA06_ExamPointDetailActivity activity;

	ExamPointWebViewClient(VA06_ExamPointDetailActivity paramVA06_ExamPointDetailActivity) {
		this.activity = paramVA06_ExamPointDetailActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
		return super.shouldOverrideUrlLoading(paramWebView, paramString);
	}

	@Override
	@SuppressLint({ "SetJavaScriptEnabled" })
	public void onPageFinished(WebView paramWebView, String paramString) {
		// Scripts must be enabled before the image click hook is injected.
		paramWebView.getSettings().setJavaScriptEnabled(true);
		super.onPageFinished(paramWebView, paramString);
		this.activity.injectImageClick(paramWebView);
		// The 10 ms delay lets layout settle before the scroll to the top.
		this.activity.handler.sendMessageDelayed(this.activity.handler.obtainMessage(1), 10L);
	}

	@Override
	@SuppressLint({ "SetJavaScriptEnabled" })
	public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
		paramWebView.getSettings().setJavaScriptEnabled(true);
		super.onPageStarted(paramWebView, paramString, paramBitmap);
	}

	@Override
	public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
		super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
	}
}
