/*
 * Loads questions through the remote API and hands them to the exam screen. retryCount is both the
 * number sent with each request and the attempt counter: doRequest increments it, and failures or
 * later empty results step it back. Only a successful load at count 1 starts the countdown.
 * isLoading marks a request in flight. pageCache holds the modal dialog for loads after the first.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/** Loads a page of questions from the server */
class ExamLoadCallback extends NetworkCallback {

    final NQ09_NewExamActivity activity;

    ExamLoadCallback(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Before the first request the count is 0, so the full loading view is shown; later loads
        // use a modal dialog kept in pageCache until onFinish.
        if (activity.retryCount > 0) {
            activity.pageCache = new LoadingDialog(activity.hostActivity, R.string.common_loading, false);
        } else {
            activity.showLoading();
        }
    }

    @Override
    public void onFinish() {
        if (activity.pageCache != null) activity.pageCache.dismiss();
    }

    @Override
    public void onFailure(Message message) {
        // The check happens before the decrement, so the count tested is still the one incremented
        // in doRequest.
        if (activity.retryCount <= 1) {
            activity.showErrorWithRetry(R.drawable.bg_404_datafeedback,
                    activity.getString(R.string.common_error_3), this, true);
        } else {
            ToastUtil.showToast(activity.hostActivity, message.obj.toString());
        }
        activity.retryCount--;
        activity.isLoading = false;
    }

    @Override
    public void onSuccess(Message message) {
        PageResult pageData = (PageResult) message.obj;
        activity.currentQuestion = pageData != null ? (NQuestionDetailEntity) pageData.getData() : null;
        // A message with arg2 10009, a null entity or an empty exam list falls through to the
        // empty case below.
        if (message.arg2 != 10009 && null != activity.currentQuestion
                && null != activity.currentQuestion.getExamDtoList()
                && activity.currentQuestion.getExamDtoList().size() != 0) {
            if (activity.retryCount == 1) {
                // Battle papers drive the countdown through timerRunnable rather than startTimer.
                if (activity.examType == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE) {
                    activity.timerRunnable.run();
                } else {
                    activity.startTimer();
                }
            }
            activity.isLoading = false;
            // pageData cannot be null here, because currentQuestion is only non-null when it came
            // from pageData.
            activity.totalCount = pageData.getTotal();
            activity.originalCount = activity.totalCount;
            // md5 is overwritten with the loaded paper's value, so later requests and the answer
            // submission use it.
            activity.paperMd5 = activity.currentQuestion.getMd5();
            activity.md5 = activity.paperMd5;
            // A screen opened without an object id (a battle) saves its answers under the loaded
            // set's.
            if (activity.objectId == null) {
                activity.objectId = activity.currentQuestion.getObjectId();
            }
            activity.cacheAnswerJudgements(activity.currentQuestion.getExamDtoList());
            activity.onExamListLoaded();
        } else {
            // An empty first load shows the data-error view with retry; an empty later load undoes
            // its increment, so the next request sends the same count again.
            if (activity.retryCount == 1) {
                activity.showErrorWithRetry(R.drawable.bg_data_datafeedback,
                        activity.getString(R.string.common_error_4), this, false);
            } else {
                activity.retryCount--;
                if (activity.pageCache != null) activity.pageCache.dismiss();
            }
        }
    }

    @Override
    public Message doRequest() {
        activity.isLoading = true;
        activity.retryCount++;
        // The count passed has already been incremented, so the first call sends 1.
        return new ExamApi3().fetchRulePageCached(activity.hostActivity, activity.md5,
                activity.examType, 0, activity.retryCount, activity.pageSize, activity.shuffle);
    }
}
