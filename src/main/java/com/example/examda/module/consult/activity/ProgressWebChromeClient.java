/*
 * Shows web page load progress in the exam check screen's progress bar and hides the bar with the
 * dialog_out animation once loading finishes.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.examda.R;

class ProgressWebChromeClient extends WebChromeClient {
    final C22_ExamCheck activity;

    ProgressWebChromeClient(final C22_ExamCheck activity) {
        this.activity = activity;
    }

    private Animation animation;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Max is set on each call so newProgress maps straight onto the bar: 40 shows as 40 of
        // 100.
        activity.progressBar.setMax(100);
        if (newProgress < 100) {
            // A later page load after completion makes the hidden bar visible again.
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        } else {
            activity.progressBar.setProgress(100);
            // A new animation is loaded each time loading completes and replaces the stored one.
            animation = AnimationUtils.loadAnimation(activity.hostActivity, R.anim.dialog_out);
            activity.progressBar.startAnimation(animation);
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
