/*
 * Adds or removes one question from the favorites through the remote API. It then updates the
 * screen's favoriteIds list and the star button on the page being shown. The type is sent to the
 * server, chooses the dialog text, and decides whether the id is added (0) or removed. A modal
 * dialog is kept in quesPageCache from onStart until the request finishes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/** Adds (type 0) or removes the question from the favorites */
class FavoriteCallback extends NetworkCallback {

    final NQ09_NewExamActivity activity;
    /**
     * 0 means add; every other value is handled as remove.
     */
    private final int type;
    private final String examId;

    FavoriteCallback(NQ09_NewExamActivity activity, int type, String examId) {
        this.activity = activity;
        this.type = type;
        this.examId = examId;
    }

    @Override
    public void onStart() {
        if (type == 0) {
            activity.quesPageCache = new LoadingDialog(activity.hostActivity, R.string.favorite_callback_loading, false);
        } else {
            activity.quesPageCache = new LoadingDialog(activity.hostActivity,
                    R.string.favorite_callback_loading_2, false);
        }
    }

    @Override
    public void onFinish() {
        if (activity.quesPageCache != null) activity.quesPageCache.dismiss();
    }

    @Override
    public void onFailure(Message message) {
        if (activity.quesPageCache != null) activity.quesPageCache.dismiss();
        ToastUtil.showToast(activity.hostActivity, (String) message.obj);
    }

    @Override
    public void onSuccess(Message message) {
        // Only a result with arg2 10006 changes local state; other successful results show
        // nothing.
        if (message.arg2 == 10006) {
            // The button is looked up in the page on screen; without a pager or view it stays
            // null, and only the id list is updated.
            View currentView = activity.pagerHelper != null ? activity.pagerHelper.getCurrentView() : null;
            RelativeLayout layout = currentView != null
                    ? (RelativeLayout) currentView.findViewById(R.id.favClick) : null;
            NQuestionDetailEntity.ExamDtoListBean item = null;
            // The bounds check keeps an out-of-range position from throwing; item then stays null.
            if (activity.currentBeans != null && activity.currentPosition < activity.currentBeans.size()) {
                item = activity.currentBeans.get(activity.currentPosition);
            }
            String targetId;
            // On the favorites screen the id comes from the question shown, not from examId; with
            // no current item it becomes the empty string, which is then added or removed like any
            // other id.
            if (activity.examType != ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE) {
                targetId = examId;
            } else {
                targetId = item != null ? item.getExamId() : "";
            }
            if (type == 0) {
                ToastUtil.showToast(activity.hostActivity, message.obj.toString());
                // The contains check keeps the list free of duplicates if an add succeeds twice
                // for one id.
                if (!activity.favoriteIds.contains(targetId)) activity.favoriteIds.add(targetId);
                if (layout != null) activity.updateFavoriteButton(targetId, layout);
            } else {
                ToastUtil.showToast(activity.hostActivity, message.obj.toString());
                if (activity.favoriteIds.contains(targetId)) activity.favoriteIds.remove(targetId);
                if (layout != null) activity.updateFavoriteButton(targetId, layout);
            }
        }
    }

    @Override
    public Message doRequest() {
        return new ExamApi3().updateFavorite(activity.hostActivity, examId, type);
    }
}
