/*
 * Year-month picker for the sign calendar. On confirm, it parses year and month from the picked
 * text and reloads with request type 2, but only when either value differs from the activity's
 * current one.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;

import com.example.examda.module.own.view.DatePickerPopup;

class YearMonthPickerDialog extends DatePickerPopup {
    final DatePickerClickListener owner;

    YearMonthPickerDialog(DatePickerClickListener datePickerClickListener, Activity activity) {
        super(activity);
        this.owner = datePickerClickListener;
    }

    @Override
    public void onDateConfirmed(String date, String weekStr) {
        // The text is split on "年:", and the month part has "月" removed before parsing.
        String[] dateStrs = date.split("年:");
        int year = Integer.parseInt(dateStrs[0]);
        int month = Integer.parseInt(dateStrs[1].replace("月", ""));
        // Picking the month already shown sends no request.
        if (year != this.owner.activity.year || month != this.owner.activity.month) {
            this.owner.activity.year = year;
            this.owner.activity.month = month;
            this.owner.activity.networkManager.execute(2, this.owner.activity.callback);
        }
    }
}
