package com.example.examda.module.newlesson.web;

class LoadUrlRunnable implements Runnable {
	
	final WebViewLoader loader;
	
	LoadUrlRunnable(WebViewLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		// Both the URL and the headers are read from the loader when the runnable runs.
		loader.webView.loadUrl(loader.getUrl(), loader.headers);
	}
}
