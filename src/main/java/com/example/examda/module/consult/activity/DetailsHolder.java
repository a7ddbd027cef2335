package com.example.examda.module.consult.activity;

import android.webkit.JavascriptInterface;

import com.example.examda.R;
import com.example.examda.activity.E04_CoolViewActivity;

/**
 * The details screen's "imagelistner": a picture tapped in the page opens in the image viewer.
 */
class DetailsHolder {
	final C08_ExamFAQ_Details details;

	DetailsHolder(C08_ExamFAQ_Details details) {
		this.details = details;
	}

	@JavascriptInterface
	public void openImage(String src) {
		E04_CoolViewActivity.launchWithUrls(details, details.getString(R.string.pic), 0, src);
	}
}
