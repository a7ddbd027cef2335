/*
 * Receiver for the share-state broadcast that shows or hides the container of the activity's right
 * header button.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;

class ShareStateReceiver extends BroadcastReceiver{
    final Q25_QuestionPGActivity activity;
    ShareStateReceiver(Q25_QuestionPGActivity activity){
        this.activity = activity;
    }
    public void onReceive(Context context, Intent intent) {
        // "1" shows the container and anything else hides it. A loaded report on the selected tab
        // then shows it anyway, so "0" with a report present leaves it visible.
        if (intent.getStringExtra("share").equals("1")) {
            ((View) activity.findViewById(R.id.btn_right).getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) activity.findViewById(R.id.btn_right).getParent()).setVisibility(View.INVISIBLE);
        }
        // Lookup errors, such as a fragment that is not a report fragment, are ignored and keep
        // the first decision.
        try {
            if (((ExamReportFragment) activity.fragments
                    .get(activity.pendingIndex)).getReport() != null) {
                ((View) activity.findViewById(R.id.btn_right).getParent()).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
}
