/*
 * Dialog button handler that opens the login screen from the report fragment, reached through its
 * load callback. It is used when a report load fails with code 10001.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ReportLoginClickListener implements View.OnClickListener{
    final ExamReportLoadCallback handler;
    ReportLoginClickListener(ExamReportLoadCallback handler){
        this.handler = handler;
    }
                public void onClick(View v) {
                    handler.fragment.startActivity(new Intent(handler.fragment.getActivity(),
                            NO01_UserLoginActivity.class));
                }
}
