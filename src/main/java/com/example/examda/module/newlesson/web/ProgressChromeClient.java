/*
 * Switches the loader between its loading view and page content as WebView progress is reported,
 * unless an error has already been recorded.
 */
package com.example.examda.module.newlesson.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {

	final WebViewLoader loader;

	/**
	 * 0 from reset shows the spinner below 100 percent; 1 from refresh keeps the current view
	 * until done.
	 */
	private final int mode;

	ProgressChromeClient(WebViewLoader loader, int mode) {
		super();
		this.loader = loader;
		this.mode = mode;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100 && !loader.hasError) {
			loader.showWebContent();
			loader.scrollHandler.removeMessages(1);
			loader.scrollHandler.sendEmptyMessageDelayed(1, 100);
		} else if (mode == 0 && !loader.hasError) {
			loader.showLoadingView();
		}
		super.onProgressChanged(view, newProgress);
	}

}
