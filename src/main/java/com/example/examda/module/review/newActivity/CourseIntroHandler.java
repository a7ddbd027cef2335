/*
 * Loads a course's content for NR12_CourseIntroductionActivity and binds it to the page. The
 * request reads the "myclassid" and "courseId" extras of the activity's intent. A success shows
 * the content view and hands the parsed CourseNewContent to the activity. Loading and error views
 * appear only when the activity's network manager runs with type 1; with any other type, failures
 * leave the screen as it is.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.module.review.entitys.CourseNewContent;
import com.bravoza.library.methods.networking.NetworkCallback;

class CourseIntroHandler extends NetworkCallback {
    final NR12_CourseIntroductionActivity activity;
    CourseIntroHandler(NR12_CourseIntroductionActivity activity){
        this.activity=activity;
    }
    @Override
    public void onStart() {
        // The web content starts loading before the request runs, whatever the request type.
        activity.loadWebContent();
        if (activity.networkManager.getType() == 1) {
            activity.showLoading();
        }
    }

    @Override
    public Message doRequest() {
        return new ReviewApi().getCourseContent(activity.hostActivity, activity.getIntent().getStringExtra("myclassid"), activity.getIntent().getStringExtra("courseId"));
    }

    @Override
    public void onSuccess(Message msg) {
        activity.showContent();
        CourseNewContent content = (CourseNewContent) msg.obj;
        activity.bindContent(content);
    }

    @Override
    public void onNetworkError(Message msg) {
        if (activity.networkManager.getType() == 1) {
            // Each error view offers a retry through the activity's own callback, so the same
            // request can run again.
            activity.showErrorWithRetry(R.drawable.ic_netword, activity.getString(R.string.word_net_fail), activity.networkCallback, true);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (activity.networkManager.getType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_netword, activity.getString(R.string.word_net_fail), activity.networkCallback, true);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (activity.networkManager.getType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_refresh, activity.getString(R.string.word_refresh_retry), activity.networkCallback, true);
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (activity.networkManager.getType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_warning, activity.getString(R.string.word_load_fail), activity.networkCallback, true);
        }
    }
}
