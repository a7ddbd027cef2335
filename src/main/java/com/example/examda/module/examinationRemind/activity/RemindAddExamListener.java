/*
 * Opens ER02_AddExamination from the reminder screen with extra type 0. Request code 8 means the
 * result comes back to the reminder activity.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;

class RemindAddExamListener implements View.OnClickListener {
    final ER04_ExaminationRemind remind;
    RemindAddExamListener(ER04_ExaminationRemind remind) {
        this.remind = remind;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(remind.hostActivity, ER02_AddExamination.class);
        intent.putExtra("type", 0);
        remind.startActivityForResult(intent, 8);
    }
}
