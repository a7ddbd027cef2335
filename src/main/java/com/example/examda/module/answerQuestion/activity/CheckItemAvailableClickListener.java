/*
 * Click handler for one answer row. If the answer at its position is not yet selected, it stores
 * that position in sortType and sends request 5 with the upload listener. An answer that is
 * already selected only shows a toast.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.Answer;
import com.example.examda.view.ToastUtil;

class CheckItemAvailableClickListener implements View.OnClickListener {
    private final int position;
    final AnswerListAdapter2 owner;

    CheckItemAvailableClickListener(AnswerListAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!((Answer) owner.items.get(position)).isSelected()) {
            // sortType is set before the request, so it already holds this row's captured position
            // when request 5 is sent.
            owner.activity.sortType = position;
            owner.activity.networkManager.request(5, owner.activity.uploadListener);
            return;
        }
        ToastUtil.showToast(owner.activity.hostActivity, owner.activity.hostActivity.getResources().getString(R.string.common_toast_2));
    }
}
