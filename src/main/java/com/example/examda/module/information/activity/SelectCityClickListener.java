/*
 * Opens E11_SelectCityActivity from IF03_ExamTrendsActivity with extra type 1. It uses
 * startActivity, so no result comes back through onActivityResult.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

class SelectCityClickListener implements View.OnClickListener {
    final IF03_ExamTrendsActivity activity;

    SelectCityClickListener(IF03_ExamTrendsActivity iF03_ExamTrendsActivity) {
        this.activity = iF03_ExamTrendsActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity.hostActivity, E11_SelectCityActivity.class);
        intent.putExtra("type", 1);
        this.activity.startActivity(intent);
    }
}
