/*
 * Opens the city picker from the add-examination screen with extra type 3 and request code 11, so
 * the chosen city comes back to that screen as an activity result.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

class SelectCityClickListener implements View.OnClickListener {
    final ER02_AddExamination examination;
    SelectCityClickListener(ER02_AddExamination examination) {
        this.examination = examination;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(examination.hostActivity, E11_SelectCityActivity.class);
        intent.putExtra("type", 3);
        examination.startActivityForResult(intent, 11);
    }
}
