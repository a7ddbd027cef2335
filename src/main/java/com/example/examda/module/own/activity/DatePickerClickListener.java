package com.example.examda.module.own.activity;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the year-month picker centred on the header view, preset to the
 * current month.
 */
class DatePickerClickListener implements View.OnClickListener {
    final O21_QDActivity activity;

    DatePickerClickListener(O21_QDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.popup = new YearMonthPickerDialog(this, this.activity.hostActivity);
        this.activity.popup.setSelectedDate(this.activity.year, this.activity.month);
        this.activity.popup.showAtLocation(this.activity.headerView, Gravity.CENTER, 0, 0);
    }
}
