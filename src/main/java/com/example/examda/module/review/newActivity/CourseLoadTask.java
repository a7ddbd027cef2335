/*
 * Sends a course request built from the current play info and shows a loading dialog while it
 * runs. On success it destroys the local activity under the key "2131429317" and shows the
 * server's message.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;

/**
 * 提交课程请求
 * 成功后重建第三个标签页并提示结果
 */
class CourseLoadTask extends com.bravoza.library.methods.networking.NetworkCallback {
    private final String courseId;
    final NR10_CourseDetailsActivity activity;

    CourseLoadTask(NR10_CourseDetailsActivity activity, String courseId) {
        this.activity = activity;
        this.courseId = courseId;
    }

    @Override
    public Message doRequest() {
        String[] urlParts = activity.getPlayInfo(activity.url);
        // Free courses (free == 1) send entry 1 of the play info in place of the activity's
        // courseId. Entries 2 and 10 and the constructor's courseId are sent in every case.
        return new ExamApi2().sendWords(activity.hostActivity, activity.free == 1 ? urlParts[1] : activity.courseId, courseId, urlParts[2], urlParts[10]);
    }

    @Override
    public void onStart() {
        activity.screenController = new LoadingDialog(activity.hostActivity, R.string.common_loading_2, false);
    }

    @Override
    public void onFinish() {
        activity.screenController.dismiss();
    }

    @Override
    public void onFailure(Message msg) {
        ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
    }

    @Override
    public void onSuccess(Message msg) {
        // The pager moves from page 2 to page 1 before that local activity is destroyed.
        if (activity.viewPager.getCurrentItem() == 2) {
            activity.viewPager.setCurrentItem(1);
        }
        activity.getLocalActivityManager().destroyActivity("2131429317",
                true);
        ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
    }
}
