/*
 * Retry button handler that restarts the question activity's request controller with its current
 * request id and the callback given here. This runs the same request again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.bravoza.library.methods.networking.NetworkCallback;

class RetryClickListener8 implements View.OnClickListener{
    final Q25_QuestionPGActivity activity;
    private final NetworkCallback callback;
    RetryClickListener8(Q25_QuestionPGActivity activity, NetworkCallback callback){
        this.activity = activity;
        this.callback = callback;
    }
    public void onClick(View v) {
        activity.requestController.start(activity.requestController.getRequestId(), callback);
    }
}
