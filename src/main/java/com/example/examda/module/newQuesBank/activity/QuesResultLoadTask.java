/*
 * Loads the score report for the result screen. Both the request and the reply handling switch on
 * the network manager's current request type. Only type 1 fetches the paper report for the
 * activity's objectId and fills the screen. A failure shows an error page whose retry runs the
 * activity's requestCallback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.entitys.PaperScoreEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

class QuesResultLoadTask extends NetworkCallback {
    final NQ06_QuesResultActivity activity;

    QuesResultLoadTask(NQ06_QuesResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void onFailure(Message msg) {
        activity.showErrorWithRetry(R.mipmap.schedule, activity.getString(R.string.common_error_2), activity.requestCallback, true);
    }

    @Override
    public void onSuccess(Message msg) {
        switch (activity.networkManager.getRequestType()) {
            case 1:
                PaperScoreEntity paper = (PaperScoreEntity) msg.obj;
                // A null paper leaves the loading state on screen.
                if (paper != null) {
                    activity.showContent();
                    activity.fillFromResult(paper);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public Message doRequest() {
        switch (activity.networkManager.getRequestType()) {
            case 1:
                return new ExamApi3().fetchPaperReport(activity.hostActivity, activity.objectId);
        }
        // Any request type other than 1 sends no request and yields no message.
        return null;
    }
}
