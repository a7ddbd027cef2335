/*
 * Handles the popup's report entry. It always closes the popup first. For type 1 it sends request
 * 6, and for any other type request 5, unless isOwnQuestion is set; then it sends nothing and
 * shows err_repeat_my_opinion.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class ReportClickListener implements View.OnClickListener {
    final AnswerListAdapter2 adapter;
    private final boolean isOwnQuestion;
    private final int type;

    ReportClickListener(AnswerListAdapter2 adapter, int type, boolean isOwnQuestion) {
        this.adapter = adapter;
        this.type = type;
        this.isOwnQuestion = isOwnQuestion;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.popupWindow.dismiss();
        // Example: NameClickListener passes type 2, so a report from there sends request 5 unless
        // questionData.isSelected was true.
        if (this.type == 1) {
            if (!this.isOwnQuestion) {
                this.adapter.activity.networkManager.request(6, this.adapter.activity.uploadListener);
            } else {
                ToastUtil.showToast(this.adapter.activity.hostActivity, this.adapter.activity.hostActivity.getResources().getString(R.string.err_repeat_my_opinion));
            }
        } else if (!this.isOwnQuestion) {
            this.adapter.activity.networkManager.request(5, this.adapter.activity.uploadListener);
        } else {
            ToastUtil.showToast(this.adapter.activity.hostActivity, this.adapter.activity.hostActivity.getResources().getString(R.string.err_repeat_my_opinion));
        }
    }
}
