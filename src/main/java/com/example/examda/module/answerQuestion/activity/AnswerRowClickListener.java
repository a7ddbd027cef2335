/*
 * Handles a tap on a row's left area. It stores the id of the Review at the captured position in
 * activity.pageIndex. If that review is not yet selected, it sets sortType to the position and
 * sends request 6; otherwise it shows the err_repeat_my_opinion toast.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.entitys.Review;
import com.example.examda.view.ToastUtil;

class AnswerRowClickListener implements View.OnClickListener {
    final AnswerListAdapter2 adapter;
    private final int position;

    AnswerRowClickListener(AnswerListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // pageIndex is updated before the selected check, so it changes even when only the toast
        // is shown.
        this.adapter.activity.pageIndex = ((Review) this.adapter.items.get(this.position)).getId();
        if (!((Review) this.adapter.items.get(this.position)).isSelected()) {
            this.adapter.activity.sortType = this.position;
            this.adapter.activity.networkManager.request(6, this.adapter.activity.uploadListener);
            return;
        }
        ToastUtil.showToast(this.adapter.activity.hostActivity, this.adapter.activity.hostActivity.getResources().getString(R.string.err_repeat_my_opinion));
    }
}
