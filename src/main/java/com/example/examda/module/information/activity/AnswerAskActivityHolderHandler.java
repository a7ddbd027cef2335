/*
 * Handler that stores its activity in the static instance field whenever it receives a message; it
 * never reads the message itself.
 */
package com.example.examda.module.information.activity;

import android.os.Handler;
import android.os.Message;

class AnswerAskActivityHolderHandler extends Handler {
    final IF07_AnswerAskListActivity activity;
    AnswerAskActivityHolderHandler(IF07_AnswerAskListActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        IF07_AnswerAskListActivity.instance = activity;
    }
}
