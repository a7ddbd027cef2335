/*
 * Loads a question list from the offline cache store and installs it on the host exam activity.
 * doRequest raises the host's retryCount, which the other callbacks read to choose between the
 * full-page and the dialog style of loading and error display. onSuccess either rejects an empty
 * or 10009-flagged result, or copies the count and md5 onto the host. It then caches the answer
 * judgements and calls onExamListLoaded.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class CacheExamLoadTask extends NetworkCallback {

    final NQ04_NewExActivity activity;

    CacheExamLoadTask(NQ04_NewExActivity host) {
        this.activity = host;
    }

    @Override
    public void onStart() {
        // A positive retryCount gets a LoadingDialog; a count of zero gets the host's full-page
        // loading view instead.
        if (activity.retryCount > 0) {
            activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading, false);
        }
        else {
            activity.showLoading();
        }
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        // Takes back the count added in doRequest, then hands this task to showErrorWithRetry
        // along with the no-network image and text.
        activity.retryCount--;
        activity.showErrorWithRetry(R.drawable.icon_no_network,
                activity.getString(R.string.txt_no_network),
                this,
                true);
    }

    @Override
    public void onSuccess(Message msg) {
        activity.currentQuestion = (NQuestionDetailEntity) msg.obj;
        if (msg.arg2 == 10009 || activity.currentQuestion == null
                || activity.currentQuestion.getExamDtoList() == null
                || activity.currentQuestion.getExamDtoList().size() == 0) {
            // The no-result page appears only when exactly one load has been counted. Any later
            // empty result only takes back its own count.
            if (activity.retryCount == 1) {
                activity.showErrorWithRetry(R.drawable.icon_no_result,
                        activity.getString(R.string.txt_no_result),
                        this,
                        false);
            }
            else {
                activity.retryCount--;
            }
            return;
        }
        // totalCount starts equal to originalCount, while originalCount keeps the count as loaded.
        activity.originalCount = activity.currentQuestion.getCount();
        activity.totalCount = activity.originalCount;
        activity.paperMd5 = activity.currentQuestion.getMd5();
        activity.cacheAnswerJudgements(activity.currentQuestion.getExamDtoList());
        activity.onExamListLoaded();
    }

    @Override
    public Message doRequest() {
        activity.retryCount++;
        OfflineCacheStore cacheStore = new OfflineCacheStore();
        // Result comes from the local offline store, not the network; msg.obj is expected to be an
        // NQuestionDetailEntity.
        return cacheStore.loadQuestion(activity.hostActivity, activity.objectId, activity.md5);
    }
}
