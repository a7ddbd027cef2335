/*
 * Opens IF04_SubjectSelectDialogActivity for a result with request code 1300, passing the current
 * navId and navTitle. The choice comes back through IF03_ExamTrendsActivity's onActivityResult
 * under that code.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;

class SubjectSelectClickListener implements View.OnClickListener {
    final IF03_ExamTrendsActivity activity;

    SubjectSelectClickListener(IF03_ExamTrendsActivity iF03_ExamTrendsActivity) {
        this.activity = iF03_ExamTrendsActivity;
    }

    public void onClick(View v) {
        this.activity.startActivityForResult(new Intent(this.activity.hostActivity, IF04_SubjectSelectDialogActivity.class).putExtra("navId", this.activity.navId).putExtra("navTitle", this.activity.navTitle), 1300);
    }
}
