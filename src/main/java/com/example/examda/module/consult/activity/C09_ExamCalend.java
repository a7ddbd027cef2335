/*
 * Shows the exam schedule for the current class and area: sign-up, exam and score rows with dates,
 * tip labels, and three reminder check boxes that start invisible. onCreate builds the views and
 * sends request 1 through ExamCalendHandler, and onResume reloads the saved reminders from
 * RemindDbHelper. When onContextReady gets content code 8, it refreshes the area label from the
 * session and requests the schedule again. resolveRemindDate, buildRemindCode and getRemainingDays
 * compute dates, keys and checks from the session and the clock, and sendUiUpdateBroadcast
 * notifies receivers.
 */
package com.example.examda.module.consult.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.ExamSchedule;
import com.example.examda.module.examinationRemind.bean.RemindBean;
import com.example.examda.module.examinationRemind.data.RemindDbHelper;
import com.example.examda.module.examinationRemind.util.ExamTimeUtils;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class C09_ExamCalend extends BaseActivity {

    List<RemindBean> reminds;
    RemindBean thirdRemind, secondRemind, firstRemind;
    ExamSchedule examInfo;
    private TextView classNameView;
    LinearLayout signNewsLayout, examNewsLayout, scoreNewsLayout;
    TextView signYearText, signDateText;
    TextView examYearText, examDateText;
    TextView scoreYearText, scoreDateText;
    TextView signOfficialText, examOfficialText, scoreOfficialText;
    TextView timeText;
    private TextView areaTextView;
    TextView countdownTitleText, thousandsText, hundredsText, tensText, unitsText;
    CheckBox reminderCheckBox1, reminderCheckBox2, reminderCheckBox3;
    boolean loaded = false;

    NetworkCallback networkCallback = new ExamCalendHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_consult_fg_08_exam_plan);
        showTitleRes(R.string.c09_title_name, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.selector_show_system_menu);
        // Created before initView so that onResume, which follows onCreate, has a list to clear.
        reminds = new ArrayList<RemindBean>();
        initView();
        networkManager.request(1, networkCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the list matches the database each time the screen comes
        // back to the foreground.
        reminds.clear();
        reminds = RemindDbHelper.getInstance(hostActivity).queryAllReminds();
    }

    public void initView() {
        signNewsLayout = (LinearLayout) findViewById(R.id.row_status_1);
        examNewsLayout = (LinearLayout) findViewById(R.id.row_status_2);
        scoreNewsLayout = (LinearLayout) findViewById(R.id.row_status_3);
        signYearText = (TextView) findViewById(R.id.tv_status_1);
        signDateText = (TextView) findViewById(R.id.tv_date_1);
        examYearText = (TextView) findViewById(R.id.tv_status_2);
        examDateText = (TextView) findViewById(R.id.tv_date_2);
        scoreYearText = (TextView) findViewById(R.id.tv_status_3);
        scoreDateText = (TextView) findViewById(R.id.tv_date_3);
        signOfficialText = (TextView) findViewById(R.id.tv_status_right_1);
        examOfficialText = (TextView) findViewById(R.id.tv_status_right_2);
        scoreOfficialText = (TextView) findViewById(R.id.tv_status_right_3);
        timeText = (TextView) findViewById(R.id.tv_end_time);
        areaTextView = (TextView) findViewById(R.id.tv_area_name);
        classNameView = (TextView) findViewById(R.id.tv_class_name);
        countdownTitleText = (TextView) findViewById(R.id.tv_tip_1);
        thousandsText = (TextView) findViewById(R.id.tv_tip_2);
        hundredsText = (TextView) findViewById(R.id.tv_tip_3);
        tensText = (TextView) findViewById(R.id.tv_tip_4);
        unitsText = (TextView) findViewById(R.id.tv_tip_5);
        // The session must already hold a current class and area, since both results are
        // dereferenced directly.
        classNameView.setText(appSession.getCurrentClass(hostActivity).getClassCname());
        areaTextView.setText(appSession.getCurrentArea(hostActivity).getAreaName() + getResources().getString(R.string.module_consult_fg_08_exam_plan_area_tim));
        reminderCheckBox1 = (CheckBox) findViewById(R.id.reminder_check_1);
        reminderCheckBox2 = (CheckBox) findViewById(R.id.reminder_check_2);
        reminderCheckBox3 = (CheckBox) findViewById(R.id.reminder_check_3);
        // INVISIBLE hides the boxes but keeps their space in the layout.
        reminderCheckBox1.setVisibility(View.INVISIBLE);
        reminderCheckBox2.setVisibility(View.INVISIBLE);
        reminderCheckBox3.setVisibility(View.INVISIBLE);
        areaTextView.setOnClickListener(new OpenCitySelectListener(this));
        findViewById(R.id.tv_remind_tip).setOnClickListener(new ExamRemindToggleListener(this));
    }

    @Override
    protected void onContextReady(Context context, int contentCode) {
        switch (contentCode) {
            case 8:
                areaTextView.setText(appSession.getCurrentArea(hostActivity).getAreaName() + "地区");
                networkManager.request(1, networkCallback);
                break;
        }
    }

    @SuppressLint("SimpleDateFormat")
    String resolveRemindDate(String start, String end, int type) {

        int score1 = -2;
        int score2 = -2;
        String result = null;
        // Today is formatted with the same pattern that format parses, so both sides of each
        // comparison match.
        String nowTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (start.equals("null") || start == null) {
                score1 = -2;
            } else {
                score1 = ExamTimeUtils.compareTime(nowTime, start, format);
            }
            if (end.equals("null") || end == null) {
                score2 = -2;
            } else {
                score2 = ExamTimeUtils.compareTime(nowTime, end, format);
            }
        } catch (Exception e) {
            // unparsable dates keep the default of -2
        }
        //1.当前时间处于两个时间之间的情况
        if (score1 == 0 || score2 == 0) {//当前时间就是这两个时间点当中的一个
            result = null;
        } else if (score1 == 1 && score2 == -1) {//当前时间处于这个区间
            result = end;
        } else if (score1 == -1) {//都还没开始
            result = start;
        } else if (score2 == 1) {//都已经结束了
            result = null;
        } else if (score1 == 1 && score2 == -2) {
            if (type == 3) {
                result = start;
            } else {
                result = null;
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Builds a reminder key from the current class id, "0000", the current area code and a suffix
     * chosen by type: 1 gives "001", 2 gives "002", any other value "003". With class id 12 and
     * area code 34, type 2 yields "12000034002".
     */
    String buildRemindCode(int type) {
        if (type == 1) {
            return appSession.getCurrentClass(hostActivity).getClassId() + "0000"
                    + appSession.getCurrentArea(hostActivity).getAreaCode() + "001";
        } else if (type == 2) {
            return appSession.getCurrentClass(hostActivity).getClassId() + "0000"
                    + appSession.getCurrentArea(hostActivity).getAreaCode() + "002";
        } else {
            return appSession.getCurrentClass(hostActivity).getClassId() + "0000"
                    + appSession.getCurrentArea(hostActivity).getAreaCode() + "003";
        }
    }

    /**
     * Compares now with 08:00 on the date ExamTimeUtils.formatOffsetDate makes from strEndTime
     * with an offset of -1, and returns that comparison score, or -2 when that date is the text
     * "null" or an exception occurs. For type 3, any score other than -1 or -2 shows a one-button
     * dialog with final_exam_day_tip and hides the third check box.
     */
    int getRemainingDays(String strEndTime, int type) {

        int score4 = -2;
        try {
            String newTime = ExamTimeUtils.formatOffsetDate(strEndTime, -1);
            String strNow = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            if (newTime.equals("null") || newTime == null) {
                score4 = -2;
            } else {
                // The offset date must be in yyyy-MM-dd form so that appending " 08:00" matches
                // format3.
                score4 = ExamTimeUtils.compareTime(strNow, newTime + " " + "08:00", format3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (score4 != -1 && score4 != -2 && type == 3) {
            DialogHelper.showOneButtonRes(hostActivity, R.string.common_dialog_title, getResources().getString(R.string.final_exam_day_tip), R.string.error_19, new CloseCalendarListener(this));
            reminderCheckBox3.setVisibility(View.INVISIBLE);
        }
        return score4;
    }

    /**
     * Sends a broadcast with action "android.intent.action.test" carrying str under "up_ui"; only
     * receivers registered for that action get it.
     */
    public void sendUiUpdateBroadcast(String str) {
        Intent intent = new Intent();
        intent.putExtra("up_ui", str);
        intent.setAction("android.intent.action.test");
        sendBroadcast(intent);
    }
}
