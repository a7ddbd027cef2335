/*
 * Scroll callback that stores the web view's latest vertical scroll position in the loader's
 * scrollY.
 */
package com.example.examda.module.newlesson.web;

import com.bravoza.library.view.webView.ProgressWebView.OnScrollChangedCallback;

class ScrollChangeListener implements OnScrollChangedCallback {
	final WebViewLoader loader;

	ScrollChangeListener(WebViewLoader loader) {
		super();
		this.loader = loader;
	}

	@Override
	public void onScroll(int x, int y, int oldx, int oldy, int scrollx, int scrolly) {
		// A y of zero is ignored, so scrolling back to the top keeps the last nonzero position
		// rather than storing 0.
		if (y != 0) {
			loader.scrollY = y;
		}
	}
}
