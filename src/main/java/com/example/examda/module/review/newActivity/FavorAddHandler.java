/*
 * Adds the current course through the addFavorites request and updates
 * NR12_CourseIntroductionActivity. onFinish dismisses the loading dialog that onStart stored in
 * the activity's field, so it relies on onStart having run first. On success the content is marked
 * with isFavor 1, rebound and announced with a toast, then the activity's main request runs again
 * with type 2. A failure shows the reply's message object, read as a String, in a toast.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.module.review.entitys.CourseNewContent;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class FavorAddHandler extends NetworkCallback {
    final FavorClickListener listener;
    private final CourseNewContent content;
    FavorAddHandler(FavorClickListener listener,CourseNewContent content){
        this.listener=listener;
        this.content=content;
    }
    @Override
    public void onStart() {
        listener.activity.loadingDialog = new LoadingDialog(listener.activity.hostActivity, R.string.alter_request, false);
    }

    @Override
    public void onFinish() {
        listener.activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Message msg) {
        ToastUtil.showToast(listener.activity.hostActivity, (String) msg.obj);
    }

    @Override
    public void onSuccess(Message msg) {
        content.setIsFavor(1);
        listener.activity.bindContent(content);
        ToastUtil.showToastById(listener.activity.hostActivity, R.string.word_favor_success);
        listener.activity.networkManager.execute(2, listener.activity.networkCallback);
    }

    @Override
    public Message doRequest() {
        return new ReviewApi().addFavorites(listener.activity.hostActivity,listener.activity.getIntent().getStringExtra("myclassid"));
    }
}
