package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class DeleteReplyClickListener implements View.OnClickListener {
    final AnswerListAdapter2 adapter;

    DeleteReplyClickListener(AnswerListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.popupWindow.dismiss();
        // The dialog shows the confirm-delete message as both first and third argument: the title
        // and the confirming label; cancel closes it.
        DialogHelper.showTwoButton(this.adapter.activity.hostActivity, this.adapter.activity.getResources().getString(R.string.msg_confirm_for_delete), "删除回复", this.adapter.activity.getResources().getString(R.string.msg_confirm_for_delete), this.adapter.activity.getResources().getString(R.string.cancel), new ConfirmDeleteListener(this), new CancelDeleteListener2(this));
    }
}
