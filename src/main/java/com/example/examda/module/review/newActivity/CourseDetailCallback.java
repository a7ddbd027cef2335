/*
 * Network callback that loads one course's detail for NR10_CourseDetailsActivity. Before each
 * request it resets the player, shows loading, stops playback and forces portrait orientation.
 * doRequest picks the API from activity.free, and onSuccess stores the result in activity.data,
 * then either shows the empty-data error or builds the page. Every failure path and the empty case
 * show a screen and reset the player's play state to 1.
 */
package com.example.examda.module.review.newActivity;

import android.content.pm.ActivityInfo;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.module.review.entitys.GetBzList;
import com.bravoza.library.methods.networking.NetworkCallback;

class CourseDetailCallback extends NetworkCallback {
    final NR10_CourseDetailsActivity activity;

    CourseDetailCallback(NR10_CourseDetailsActivity nr10_coursedetailsactivity) {
        activity = nr10_coursedetailsactivity;
    }

    @Override
    public void onStart() {
        resetState();
        activity.showLoading();
        activity.videoController.stopPlayback();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public Message doRequest() {
        // A free value of 1 asks for the free course list without a teacher id. Any other value
        // asks for the course detail with teacherId. CourseItemClickListener launches this screen
        // with free set to 0, 1 or 3.
        if (activity.free == 1)
            return (new ReviewApi()).getFreeCourses(activity.hostActivity, activity.courseId, activity.myClassId);
        else
            return (new ReviewApi()).getCourseDetail(activity.hostActivity, activity.courseId, activity.myClassId, activity.teacherId);
    }

    /**
     * 加载数据
     */
    @Override
    public void onSuccess(Message message) {
        activity.data = message.obj;
        // The type of data depends on free. With free 1 it is a GetBzList, checked by its
        // children. With free 0 or 3 it is a CourseDetail, checked by its data. Because && binds
        // tighter than ||, this reads as (free 1 and no children) or (free 0 or 3 and no data).
        // For any other free value, neither check applies and the page is built.
        if (activity.free == 1 && ((GetBzList)activity.data).getChildren().size() <= 0 || (activity.free == 0 || activity.free == 3) && ((CourseDetail)activity.data).getData().size() <= 0) {
            activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), activity.getString(R.string.common_error_4));
            resetState();
        } else {
            activity.loadCourseData();
            activity.videoController.showControls();
            activity.showContent();
            activity.applyCourseDetail();
        }
    }

    @Override
    public void onFailure(Message message) {
        // The failure text shown is message.obj, cast to String.
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), (String)message.obj, activity.networkCallback, true);
        resetState();
    }

    /**
     * Sets the video controller's play state to 1. It runs at the start of each load and after
     * every outcome except a successful non-empty load.
     */
    private void resetState() {
        activity.videoController.setPlayState(1);
    }

    @Override
    public void onDataError(Message message) {
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), activity.getString(R.string.common_error), activity.networkCallback, true);
        resetState();
    }

    @Override
    public void onServerError(Message message) {
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.networkCallback, true);
        resetState();
    }

    @Override
    public void onNetworkError(Message message) {
        activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), activity.getString(R.string.common_error_2), activity.networkCallback, true);
        resetState();
    }
}
