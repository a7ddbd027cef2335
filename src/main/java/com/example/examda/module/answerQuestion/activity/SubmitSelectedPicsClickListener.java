/*
 * Finishes the picture grid screen when at least one picture is selected; with none selected it
 * only shows a toast.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.view.ToastUtil;

class SubmitSelectedPicsClickListener implements View.OnClickListener {
    final AQ07_GridviewPicLoader activity;

    SubmitSelectedPicsClickListener(AQ07_GridviewPicLoader activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AQ07_GridviewPicLoader.selectedPaths.size() > 0) {
            Intent data = new Intent();
            data.putExtra("233", 233);
            // The result code is 1, not Activity.RESULT_OK (-1). The chosen paths are not placed
            // in the intent and remain in the static selectedPaths.
            activity.setResult(1, data);
            activity.finish();
            return;
        }
        ToastUtil.showToast(activity.hostActivity, "请选择提交的图片");
    }
}
