package com.example.examda.module.information.activity;

import android.webkit.JavascriptInterface;

import com.example.examda.R;
import com.example.examda.activity.E04_CoolViewActivity;

/**
 * The article's "imagelistner": a picture tapped in the page opens in the image viewer.
 */
class NewsDetailHelper {
    final IF02_NewsDetailActivity activity;

    NewsDetailHelper(IF02_NewsDetailActivity iF02_NewsDetailActivity) {
        this.activity = iF02_NewsDetailActivity;
    }

    @JavascriptInterface
    public void openImage(String src) {
        E04_CoolViewActivity.launchWithUrls(activity, activity.getString(R.string.pic), 0, src);
    }
}
