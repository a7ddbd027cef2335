/*
 * Submits the activity's answers for its md5 along with the launching intent's wasteTime. While
 * collected answers remain and requestCount is under three it posts them again. Failure, nothing
 * left to post, or reaching the limit resets the counter and opens the result screen.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.example.examda.api.ExamApi3;
import com.bravoza.library.methods.networking.NetworkCallback;

class ExamSaveTask extends NetworkCallback {
    final NQ05_NewAnswerSheetActivity activity;

    ExamSaveTask(NQ05_NewAnswerSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Message msg) {
        // The counter is reset so a later submission starts counting from zero.
        activity.requestCount = 0;
        Intent intent = new Intent();
        activity.openResultActivity(intent);
    }

    @Override
    public void onSuccess(Message msg) {
        // A response whose object is not a String is ignored, and no screen opens.
        if (msg.obj instanceof String) {
            String postAnswers = activity.collectAnswers((String) msg.obj);

            // post the collected answers while fewer than three requests were made
            if (!TextUtils.isEmpty(postAnswers) && activity.requestCount < 3) {
                activity.postAnswers(activity.md5, postAnswers, "");
            } else {
                activity.requestCount = 0;
                Intent intent = new Intent();
                activity.openResultActivity(intent);
            }
        }
    }

    @Override
    public Message doRequest() {
        // Counted before the request is sent, so failed attempts count too.
        activity.requestCount++;
        return new ExamApi3().submitAnswers(activity.hostActivity, activity.md5, 1,
                activity.getIntent().getIntExtra("wasteTime", 0), 0);
    }
}
