/*
 * Handler that, on any message, scrolls the loader's web view to x 0 and the saved scrollY.
 */
package com.example.examda.module.newlesson.web;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
	
	final WebViewLoader loader;
	
	ScrollHandler(WebViewLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The message's contents are ignored.
		loader.webView.scrollTo(0, loader.scrollY);
	}
}
