/*
 * Hands any download URL starting with "http" to the system through an ACTION_VIEW intent on the
 * loader's activity, so another app handles it; other URLs, and null, are dropped without notice.
 */
package com.example.examda.module.newlesson.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class DownloadStartListener implements DownloadListener {
	
	final WebViewLoader loader;
	
	DownloadStartListener(WebViewLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		if (url != null && (url.startsWith("http") || url.startsWith("https"))) {
			loader.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}

}
