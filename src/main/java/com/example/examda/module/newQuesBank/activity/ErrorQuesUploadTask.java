/*
 * Network callback that calls deleteErrorHistory for one md5. When the response's arg2 is 10006,
 * it removes the head of the activity's rightErrorQues queue and starts the next entry. Failures
 * do nothing, so the chain stops at that entry.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.api.QuestionBankApi;
import com.bravoza.library.methods.networking.NetworkCallback;

class ErrorQuesUploadTask extends NetworkCallback {
    final NQ05_NewAnswerSheetActivity activity;
    private final String md5;

    ErrorQuesUploadTask(NQ05_NewAnswerSheetActivity activity, String md5) {
        this.activity = activity;
        this.md5 = md5;
    }

    @Override
    public void onFailure(Message msg) {
    }

    @Override
    public void onSuccess(Message msg) {
        // on success drop the handled entry and continue with the next one
        if (msg.arg2 == 10006 && activity.rightErrorQues != null && activity.rightErrorQues.size() > 0) {
            activity.rightErrorQues.remove(0);
            if (activity.rightErrorQues.size() > 0) {
                activity.loadAnswerSheet(activity.rightErrorQues.get(0));
            }
        }
    }

    @Override
    public Message doRequest() {
        return new QuestionBankApi().deleteErrorHistory(activity.hostActivity, md5);
    }
}
