/*
 * Exposes openImage to page JavaScript through @JavascriptInterface and opens the given image
 * source in E04_CoolViewActivity with index 0.
 */
package com.example.examda.module.consult.activity;

import android.webkit.JavascriptInterface;

import com.example.examda.R;
import com.example.examda.activity.E04_CoolViewActivity;

class GuideHolder {
	final C13_BeginGuide guide;

	GuideHolder(C13_BeginGuide guide) {
		this.guide = guide;
	}

	@JavascriptInterface
	public void openImage(String src) {
		E04_CoolViewActivity.launchWithUrls(guide, guide.getString(R.string.pic), 0, src);
	}
}
