/*
 * Retry button handler that clears the loader's error flag and then calls reset on it.
 */
package com.example.examda.module.newlesson.web;

import android.view.View;

//重试监听器
class RetryClickListener implements View.OnClickListener {
	final WebViewLoader loader;

	RetryClickListener(WebViewLoader webViewHelper) {
		super();
		this.loader = webViewHelper;
	}

	@Override
	public void onClick(View v) {
		// The flag is already false by the time reset runs.
		loader.hasError = false;
		loader.reset();
	}

}
