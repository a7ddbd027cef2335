/*
 * Likes the selected answer from a popup menu. It closes the popup first. For content with
 * freeFlag 0 it starts request type 4 if the answer at activity.position is not yet liked and the
 * user is logged in; otherwise it opens login or shows a toast.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;

class DiggClickListener implements View.OnClickListener {
    private final PopupWindow window;
    final R07_CourseEvaluationActivity activity;

    DiggClickListener(R07_CourseEvaluationActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        if (activity.freeFlag == 0){
            // Relies on activity.position having been set by an earlier row tap; an answer that is
            // already liked shows common_toast_2.
            if (activity.answers.get(activity.position).getIfDigg() == 0){
                if (!activity.appSession.needLogin(activity.hostActivity))
                    activity.networkManager.startRequest(4, activity.requestCallback);
                else
                    activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));

            }else
                ToastUtil.showToastById(activity.hostActivity, R.string.common_toast_2);
        }else
            ToastUtil.showToastById(activity.hostActivity, R.string.common_toast_4);
    }
}
