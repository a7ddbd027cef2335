/*
 * On click, sends a favorite request for currentExamId unless that id is already in favoriteIds. A
 * null list or the id "0" always sends the request; a repeat only shows a toast.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class ErrorClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;

    ErrorClickListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.favoriteIds == null || !this.activity.favoriteIds.contains(this.activity.currentExamId) || this.activity.currentExamId.equals("0")) {
            this.activity.requestFavorite(this.activity.currentExamId);
        } else {
            ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.msg_already_favorited));
        }
    }
}
