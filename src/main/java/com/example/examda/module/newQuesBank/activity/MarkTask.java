/*
 * Network callback that adds a question to the marked list (mode 0) or removes it (any other mode)
 * through ExamApi3.updateFavorite. onStart stores a loading dialog in quesPageCache, and onFinish
 * and onFailure dismiss it. On success with code 10006 and a message, it toasts the server text,
 * updates favoriteIds and refreshes the btn_favorite view on the current pager page through
 * updateFavoriteButton.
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

class MarkTask extends NetworkCallback {
    /**
     * examId is what the server call sends; the id used for the local list can differ (see below).
     */
    private final String examId;
    private final int mode;
    final NQ04_NewExActivity activity;

    MarkTask(NQ04_NewExActivity activity, int mode, String examId) {
        this.activity = activity;
        this.mode = mode;
        this.examId = examId;
    }

    @Override
    public void onStart() {
        // The loading text is chosen by mode: one string for adding, another for removing.
        if (this.mode == 0) {
            this.activity.quesPageCache = new LoadingDialog(this.activity.hostActivity, R.string.favorite_callback_loading, false);
        } else {
            this.activity.quesPageCache = new LoadingDialog(this.activity.hostActivity, R.string.favorite_callback_loading_2, false);
        }
    }

    @Override
    public void onFinish() {
        if (this.activity.quesPageCache != null) {
            this.activity.quesPageCache.dismiss();
        }
    }

    @Override
    public void onFailure(Message message) {
        if (this.activity.quesPageCache != null) {
            this.activity.quesPageCache.dismiss();
        }
        // message.obj is cast to String for the toast, so a failure message must carry text or
        // null.
        ToastUtil.showToast(this.activity.hostActivity, (String) message.obj);
    }

    @Override
    public void onSuccess(Message message) {
        if (message.arg2 == 10006 && message.obj != null) {
            // The button is looked up on the current page; with no page view the list is still
            // updated, but no button is refreshed.
            View currentPageView = this.activity.pagerHelper != null ? this.activity.pagerHelper.getCurrentView() : null;
            RelativeLayout btnFavorite = null;
            if (currentPageView != null) {
                btnFavorite = currentPageView.findViewById(R.id.btn_favorite);
            }
            NQuestionDetailEntity.ExamDtoListBean question = (this.activity.currentBeans == null || this.activity.currentPosition >= this.activity.currentBeans.size()) ? null : this.activity.currentBeans.get(this.activity.currentPosition);
            String targetId = this.examId;
            // For the favorites exam type, the local id comes from the question at currentPosition
            // instead of examId, and is "" when no question is at that position.
            if (this.activity.examType == ExamTypeEnum.FAVEXAMTYPE.TYPEVALUE) {
                targetId = question != null ? question.getExamId() : "";
            }
            // Mode 0 adds the question to the marked list, any other mode removes it
            if (this.mode == 0) {
                ToastUtil.showToast(this.activity.hostActivity, message.obj.toString());
                // The contains check keeps favoriteIds free of duplicates.
                if (this.activity.favoriteIds != null && !this.activity.favoriteIds.contains(targetId)) {
                    this.activity.favoriteIds.add(targetId);
                }
                if (btnFavorite != null) {
                    this.activity.updateFavoriteButton(targetId, btnFavorite);
                    return;
                }
                return;
            }
            ToastUtil.showToast(this.activity.hostActivity, message.obj.toString());
            // An absent id is not removed, so a second removal changes nothing in the list.
            if (this.activity.favoriteIds != null && this.activity.favoriteIds.contains(targetId)) {
                this.activity.favoriteIds.remove(targetId);
            }
            if (btnFavorite != null) {
                this.activity.updateFavoriteButton(targetId, btnFavorite);
            }
        }
    }

    @Override
    public Message doRequest() {
        return new ExamApi3().updateFavorite(this.activity.hostActivity, this.examId, this.mode);
    }
}
