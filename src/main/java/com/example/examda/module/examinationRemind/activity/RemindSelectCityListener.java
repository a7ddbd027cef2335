/*
 * Opens the city picker from the reminder header with extra type 1. It uses startActivity, so no
 * result comes back; the next onResume refreshes the header instead.
 */
package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

class RemindSelectCityListener implements View.OnClickListener {
    final ER04_ExaminationRemind remind;
    RemindSelectCityListener(ER04_ExaminationRemind remind) {
        this.remind = remind;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(remind.hostActivity, E11_SelectCityActivity.class);
        intent.putExtra("type", 1);
        remind.startActivity(intent);
    }
}
