/*
 * Share button handler that opens the assessment share screen for the selected tab's report. It
 * does nothing until that report has loaded.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ExamReportBean;

class ShareReportClickListener implements View.OnClickListener{
    final Q25_QuestionPGActivity activity;

    ShareReportClickListener(Q25_QuestionPGActivity activity){
        this.activity = activity;
    }
    public void onClick(View v) {
        // pendingIndex is the tab position recorded by TabCheckedListener2. Any failure, such as a
        // fragment that is not an ExamReportFragment, is caught and ignored.
        try {
            ExamReportBean exam = ((ExamReportFragment) activity.fragments
                    .get(activity.pendingIndex)).getReport();
            if (exam != null) {
                Intent intent = new Intent(activity.context,
                        Q27_AssesShareActivity.class);
                intent.putExtra("exambean", exam);
                // The category value at the same position becomes the section name.
                intent.putExtra("secname", activity. categories.get(activity.pendingIndex).getValue());
                activity.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
