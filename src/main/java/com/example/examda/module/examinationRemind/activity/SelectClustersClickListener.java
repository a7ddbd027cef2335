/*
 * Opens E10_SelectClustersActivity from the add-examination screen with extra type 3 and request
 * code 8, so the choice comes back to that screen as an activity result.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E10_SelectClustersActivity;

class SelectClustersClickListener implements View.OnClickListener {
    final ER02_AddExamination examination;
    SelectClustersClickListener(ER02_AddExamination examination) {
        this.examination = examination;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(examination.hostActivity, E10_SelectClustersActivity.class);
        intent.putExtra("type", 3);
        examination.startActivityForResult(intent, 8);
    }
}
