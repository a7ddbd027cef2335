/*
 * Loads the paper's questions from the offline cache store by object id and md5, and hands them to
 * the exam screen. It shares retryCount, isLoading and pageCache with the remote loader. doRequest
 * increments retryCount; a failure or a later empty result steps it back. The first empty result
 * instead shows the data-error view. A non-empty result starts the timer, sets the totals from the
 * entity's count and passes the list on.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/** Loads the paper's questions from the offline cache */
class QuestionLoadCallback2 extends NetworkCallback {

    final NQ09_NewExamActivity activity;

    QuestionLoadCallback2(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // With the count at 0 before the first load, the full loading view appears; otherwise a
        // modal dialog is kept in pageCache until onFinish.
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
        // The decrement undoes the increment made in doRequest, so a failed attempt leaves
        // the count unchanged.
        activity.retryCount--;
        activity.isLoading = false;
        // The test follows the decrement: a failed first load (back to 0) or second load (back to
        // 1) shows the retry view, and later failures only toast the message.
        if (activity.retryCount <= 1) {
            activity.showErrorWithRetry(R.drawable.bg_404_datafeedback,
                    activity.getString(R.string.common_error_3), this, true);
        } else {
            ToastUtil.showToast(activity.hostActivity, message.obj.toString());
        }
    }

    @Override
    public void onSuccess(Message message) {
        activity.currentQuestion = (NQuestionDetailEntity) message.obj;
        // As with the remote loader, arg2 10009, a null entity or an empty list counts as an empty
        // result.
        if (message.arg2 == 10009 || null == activity.currentQuestion
                || null == activity.currentQuestion.getExamDtoList()
                || activity.currentQuestion.getExamDtoList().size() == 0) {
            // Only the first load shows the error view; later empty loads step the count back.
            if (activity.retryCount == 1) {
                activity.showErrorWithRetry(R.drawable.bg_data_datafeedback,
                        activity.getString(R.string.common_error_4), this, false);
            } else {
                activity.retryCount--;
            }
        } else {
            // Unlike the remote loader, the timer starts on every non-empty load, not only the
            // first.
            activity.startTimer();
            // The total comes from the entity's own count, not from a page total.
            activity.totalCount = activity.currentQuestion.getCount();
            activity.originalCount = activity.totalCount;
            activity.paperMd5 = activity.currentQuestion.getMd5();
            activity.cacheAnswerJudgements(activity.currentQuestion.getExamDtoList());
            activity.onExamListLoaded();
        }
    }

    @Override
    public Message doRequest() {
        activity.retryCount += 1;
        return new OfflineCacheStore().loadQuestion(activity.hostActivity,
                activity.objectId, activity.md5);
    }
}
