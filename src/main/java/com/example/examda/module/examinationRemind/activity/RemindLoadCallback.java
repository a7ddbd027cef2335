/*
 * Loads the next exam schedule for the session's current class and area, then fills the reminder
 * screen's countdown header with it. doRequest builds the request from session data, and onFailure
 * keeps the header hidden. onSuccess shows the header and spreads the days-left string over up to
 * three digit views. The view fields are the ones setupHeader passes in: hourDigitView,
 * minuteDigitView and singleDigitView receive the hundreds, tens and ones views, and
 * placeholderView receives the remaining one.
 */
package com.example.examda.module.examinationRemind.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.ExamSchedule;
import com.example.examda.module.newQuesBank.utils.FileNameUtils;
import com.example.examda.util.TextDateUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Map;

class RemindLoadCallback extends NetworkCallback {
    final ER04_ExaminationRemind remind;
    private final View container;
    private final TextView titleText;
    private final TextView placeholderView;
    private final TextView hourDigitView;
    private final TextView minuteDigitView;
    private final TextView singleDigitView;

    RemindLoadCallback(ER04_ExaminationRemind remind, View container, TextView titleText,
                       TextView placeholderView, TextView hourDigitView,
                       TextView minuteDigitView, TextView singleDigitView) {
        this.remind = remind;
        this.container = container;
        this.titleText = titleText;
        this.placeholderView = placeholderView;
        this.hourDigitView = hourDigitView;
        this.minuteDigitView = minuteDigitView;
        this.singleDigitView = singleDigitView;
    }

    @Override
    public void onFailure(Message msg) {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj is cast to a map. The schedule is read from its "siteTime" key and also stored
        // on the activity for later use.
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) msg.obj;
        // Results apply only while task 1, the id setupHeader starts, is still the manager's
        // current task. An empty map leaves the header hidden.
        if (data.size() > 0 && remind.networkManager.getCurrentTaskId() == 1) {
            container.setVisibility(View.VISIBLE);
            remind.siteTime = (ExamSchedule) data.get("siteTime");
            String days = FileNameUtils.getDaysLeft(remind.siteTime.getKsStartTime());
            // An empty days string clears the title and hides every digit view.
            if (days.equals("")) {
                titleText.setText("");
                placeholderView.setVisibility(View.GONE);
                hourDigitView.setVisibility(View.GONE);
                minuteDigitView.setVisibility(View.GONE);
                singleDigitView.setVisibility(View.GONE);
            } else {
                titleText.setText(remind.getString(R.string.exam_dip_0th)
                        + TextDateUtil.getDatePart(remind.siteTime.getKsStartTime(), 1)
                        + remind.getString(R.string.exam_dip_2th));
                placeholderView.setVisibility(View.GONE);
                // Digits fill from the right. "7" shows only the ones view; "42" shows tens 4 and
                // ones 2; "125" shows hundreds 1, tens 2 and ones 5. A longer string changes none
                // of the digit views.
                if (days.length() > 0) {
                    if (days.length() == 1) {
                        hourDigitView.setVisibility(View.GONE);
                        minuteDigitView.setVisibility(View.GONE);
                        singleDigitView.setVisibility(View.VISIBLE);
                        singleDigitView.setText(days);
                    } else if (days.length() == 2) {
                        hourDigitView.setVisibility(View.GONE);
                        minuteDigitView.setVisibility(View.VISIBLE);
                        singleDigitView.setVisibility(View.VISIBLE);
                        minuteDigitView.setText(days.substring(0, 1));
                        singleDigitView.setText(days.substring(1, 2));
                    } else if (days.length() == 3) {
                        hourDigitView.setVisibility(View.VISIBLE);
                        minuteDigitView.setVisibility(View.VISIBLE);
                        singleDigitView.setVisibility(View.VISIBLE);
                        hourDigitView.setText(days.substring(0, 1));
                        minuteDigitView.setText(days.substring(1, 2));
                        singleDigitView.setText(days.substring(2, 3));
                    }
                }
            }
        }
    }

    @Override
    public Message doRequest() {
        // The class id and area code are read from the session when the request is built. A class
        // or city changed elsewhere is therefore picked up on the next onResume.
        ExamApi api = new ExamApi();
        return api.fetchByClassArea(remind.hostActivity,
                remind.appSession.getCurrentMarks(remind.hostActivity).getNewsClassId(),
                String.valueOf(remind.appSession.getCurrentCity(remind.hostActivity).getAreaCode()));
    }
}
