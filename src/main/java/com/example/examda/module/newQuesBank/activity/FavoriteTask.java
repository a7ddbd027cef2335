/*
 * Network callback for one question id, whose request goes to ExamApi3.deleteErrorQuestions. On
 * success with code 10006, the id joins favoriteIds, and if it is the current question the
 * favorite icon is greyed out and disabled. With batchFavorite set, success and failure both
 * advance favoriteQueue, whose head is the id in flight, so queued ids are requested one at a time
 * in order.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

class FavoriteTask extends NetworkCallback {
    private final String questionId;
    final NQ04_NewExActivity activity;

    FavoriteTask(NQ04_NewExActivity activity, String questionId) {
        this.activity = activity;
        this.questionId = questionId;
    }

    @Override
    public void onFailure(Message message) {
        ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.collect_un_done));
        // In batch mode, skip the failed question and continue with the next queued one
        if (this.activity.batchFavorite) {
            requestNextQueued();
        }
    }

    @Override
    public void onSuccess(Message message) {
        // Any other code leaves all state as it is and, in batch mode, requests nothing further,
        // so the queue stops there.
        if (message.arg2 == 10006) {
            if (this.questionId != null && this.activity.favoriteIds != null) {
                this.activity.favoriteIds.add(this.questionId);
            }
            if (this.activity.currentExamId != null && this.questionId.equals(this.activity.currentExamId)) {
                this.activity.favoriteIcon.setImageResource(R.drawable.shoucanghei);
                this.activity.favoriteIcon.setEnabled(false);
                this.activity.favoriteIcon.setClickable(false);
            }
            // In batch mode, continue with the next queued question
            if (!this.activity.batchFavorite) {
                ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.msg_favorite_added));
            } else {
                requestNextQueued();
            }
        }
    }

    private void requestNextQueued() {
        // Example: with queue [a, b, c] and a just finished, a is removed and b is requested;
        // after b comes c; after c the queue is empty and the chain stops.
        if (this.activity.favoriteQueue != null && this.activity.favoriteQueue.size() > 0) {
            this.activity.favoriteQueue.remove(0);
            if (this.activity.favoriteQueue.size() > 0) {
                this.activity.requestFavorite(this.activity.favoriteQueue.get(0));
            }
        }
    }

    @Override
    public Message doRequest() {
        return new ExamApi3().deleteErrorQuestions(this.activity.hostActivity, this.questionId);
    }
}
