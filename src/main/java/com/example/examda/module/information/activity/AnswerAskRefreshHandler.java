/*
 * Handler that reloads the comment list from the start when it gets a message, but only while the
 * activity's needRefresh flag is set; it then clears the flag, so later messages do nothing until
 * the flag is set again.
 */
package com.example.examda.module.information.activity;

import android.os.Handler;
import android.os.Message;

class AnswerAskRefreshHandler extends Handler {
    final IF07_AnswerAskListActivity activity;
    AnswerAskRefreshHandler(IF07_AnswerAskListActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.needRefresh) {
            activity.listType = 1;
            activity.networkManager.execute(2, activity.requestListener);
            activity.needRefresh = false;
        }
    }
}
