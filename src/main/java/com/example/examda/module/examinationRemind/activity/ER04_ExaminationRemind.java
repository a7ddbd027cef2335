/*
 * Drives the exam reminder screen. It shows the current class and city with a days-left countdown
 * fetched over the network, and lists saved reminders from the local database. It also lets the
 * user switch a daily reminder on and pick its hour and minute on two wheels. Wheel positions
 * index zero-padded string lists whose index equals the numeric value. saveAndScheduleReminder
 * turns the current positions into an HH:mm string in the user session and a repeating wake-up
 * alarm aimed at AlarmReceiver. The small listener classes in this package keep a reference to
 * this activity and call its package-visible fields and methods.
 */
package com.example.examda.module.examinationRemind.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.Time;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.ExamSchedule;
import com.example.examda.manager.UserSession;
import com.example.examda.module.examinationRemind.bean.RemindBean;
import com.example.examda.module.examinationRemind.data.RemindDbHelper;
import com.example.examda.module.examinationRemind.receiver.AlarmReceiver;
import com.example.examda.module.examinationRemind.service.RemindService;
import com.example.examda.module.examinationRemind.view.DateSelectorListView;
import com.example.examda.module.examinationRemind.view.DateSelectorWheelView;
import com.example.examda.module.examinationRemind.view.WheelOptionsAdapter;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.view.galleryWidget.WheelTextView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 考试提醒
 */
@SuppressLint("ClickableViewAccessibility")
public class ER04_ExaminationRemind extends BaseActivity {

    /**
     * Builds the layout and title bar, then wires the views once. The header and list data are
     * loaded in onResume instead, so they are reread each time the screen returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frament_layout_examination_examda);
        showTitle(getString(R.string.examination_rminde),
                R.color.white_fffafa, R.color.black_333333);
        showIconBar(R.drawable.ic_update_migrant);
        initViews();

    }


    /**
     * A fresh adapter is attached before refreshRemindList, because that method calls
     * notifyDataSetChanged on it. An empty-message refresh broadcast is then sent on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setupHeader();
        adapter = new ExamRemindAdapter(this, hostActivity);
        remindList.setAdapter(adapter);
        refreshRemindList();
        sendRefreshBroadcast("");
    }

    // === Cluster, city and exam countdown heading ===

    private void setupHeader() {
        // The countdown block starts hidden, and only a non-empty successful response in
        // RemindLoadCallback makes it visible again.
        final View container = findViewById(R.id.next_exam_time_ll);
        container.setVisibility(View.GONE);
        TextView tvDipHundred = (TextView) findViewById(R.id.tv_examination_understand_text_hundred);
        TextView tvDipTen = (TextView) findViewById(R.id.tv_examination_understand_text_ten);
        TextView tvDipOne = (TextView) findViewById(R.id.tv_examination_understand_text_one);
        TextView tvTitle = (TextView) findViewById(R.id.tv_next_examination_time_title);
        TextView tvCity = (TextView) findViewById(R.id.tv_city);
        TextView tvClassName = (TextView) findViewById(R.id.tv_clustername);
        TextView tvDipCute = (TextView) findViewById(R.id.tv_examination_understand_text_tiw);
        // Because this runs from onResume, the session's current class and city are read again
        // each time the screen comes back.
        tvClassName.setText(appSession.getCurrentMarks(hostActivity).getClassCname());
        tvCity.setText(appSession.getCurrentCity(hostActivity).getAreaName()
                + getResources().getString(R.string.chao_kao));
        tvCity.setOnClickListener(new RemindSelectCityListener(this));
        // Task id 1 is the id RemindLoadCallback.onSuccess checks, so a response is applied only
        // while this task is still the manager's current one.
        networkManager.startTask(1, new RemindLoadCallback(
                this, container, tvTitle, tvDipCute, tvDipHundred, tvDipTen, tvDipOne));
    }

    // === Reminder list ===

    private void refreshRemindList() {
        RemindDbHelper dbHelper = RemindDbHelper.getInstance(hostActivity);
        // The reminds field is reassigned to the full query result on every refresh. Zero rows
        // show the empty layout and hide the list.
        reminds = dbHelper.queryAllReminds();
        if (reminds.size() <= 0) {
            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            listLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    // === Set reminder time ===

    LinearLayout listLayout;
    LinearLayout emptyLayout;
    DateSelectorWheelView hourWheel;
    DateSelectorWheelView minuteWheel;

    /**
     * Filled in initWheels with "00".."59" and "00".."23". Each list index equals its numeric
     * value, which is what lets wheel positions stand in directly for hours and minutes.
     * minutesFiltered is the minute list used whenever the hour position is 0.
     */
    final List<String> minutesAll = new ArrayList<>();
    final List<String> minutesFiltered = new ArrayList<>();
    final List<String> hourValues = new ArrayList<>();
    final List<String> hourOptions = new ArrayList<>();

    private void initViews() {
        // RemindService is started on every creation of this screen.
        startService(new Intent(this, RemindService.class));
        listLayout = (LinearLayout) findViewById(R.id.list_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);

        remindList = (DateSelectorListView) findViewById(R.id.examination_remind_list);
        CheckBox switchBtn = (CheckBox) findViewById(R.id.switch_btn);
        final View layoutSetTime = findViewById(R.id.layout_set_time);
        // The checkbox state is set before its change listener is attached below, so restoring it
        // here does not trigger that listener.
        switchBtn.setChecked(UserSession.getInstance(hostActivity).isRemindEnabled());

        // The wheels and tvRemindTime must exist before saveAndScheduleReminder runs, since it
        // reads the selected positions and writes that label.
        initWheels();

        if (UserSession.getInstance(hostActivity).isRemindEnabled()) {
            layoutSetTime.setVisibility(View.VISIBLE);
            // While reminders are enabled, the alarm is rebuilt from the wheel positions every
            // time the screen is created.
            saveAndScheduleReminder();
        } else {
            layoutSetTime.setVisibility(View.GONE);
        }

        switchBtn.setOnCheckedChangeListener(
                new RemindCheckedChangeListener(this, layoutSetTime, switchBtn));
        // The add button and its surrounding row share one listener, so either one opens the
        // add-examination screen.
        RemindAddExamListener addListener = new RemindAddExamListener(this);
        findViewById(R.id.btn_add).setOnClickListener(addListener);
        findViewById(R.id.ll_add).setOnClickListener(addListener);
    }

    private DateSelectorListView remindList;
    ExamRemindAdapter adapter;
    List<RemindBean> reminds = new ArrayList<>();
    ExamSchedule siteTime;
    private TextView tvRemindTime;

    private void initWheels() {
        tvRemindTime = (TextView) findViewById(R.id.tv_remind_time);
        hourWheel = (DateSelectorWheelView) findViewById(R.id.remind_time_hour);
        minuteWheel = (DateSelectorWheelView) findViewById(R.id.remind_time_minute);

        // Non-cyclic scrolling makes each wheel stop at "00" and at "23" or "59" instead of
        // wrapping around.
        hourWheel.setScrollCycle(false);
        minuteWheel.setScrollCycle(false);

        WheelOptionsAdapter hourAdapter = new WheelOptionsAdapter(hostActivity);
        WheelOptionsAdapter minuteAdapter = new WheelOptionsAdapter(hostActivity);
        hourWheel.setAdapter(hourAdapter);
        minuteWheel.setAdapter(minuteAdapter);

        for (int i = 0; i < 60; i++) {
            String val = i < 10 ? "0" + i : i + "";
            minutesAll.add(val);
            minutesFiltered.add(val);
        }
        for (int i = 0; i < 24; i++) {
            String val = i < 10 ? "0" + i : i + "";
            hourValues.add(val);
            hourOptions.add(val);
        }
        hourAdapter.setItems(hourOptions);

        Time now = new Time();
        now.setToNow();
        // Position 8 selects "08" as the default hour, and a saved time further down overrides it.
        hourWheel.setSelection(8, true);
        if (minutesFiltered.size() == 0) {
            minuteAdapter.setItems(minutesAll);
            minuteWheel.setSelection(minutesAll.size() / 2, true);
        } else {
            minuteAdapter.setItems(minutesFiltered);
            minuteWheel.setSelection(0, true);
        }

        RemindWheelSelectedListener wheelListener = new RemindWheelSelectedListener(this, minuteAdapter);
        hourWheel.setOnItemSelectedListener(wheelListener);
        minuteWheel.setOnItemSelectedListener(wheelListener);

        hourWheel.setUnselectedAlpha(0.7F);
        minuteWheel.setUnselectedAlpha(0.7F);

        // The selected child can be null before the wheel has laid out, so the text size is only
        // set when a view exists.
        if (hourWheel.getSelectedView() != null) {
            ((WheelTextView) hourWheel.getSelectedView()).setTextSize(24F);
        }
        if (minuteWheel.getSelectedView() != null) {
            ((WheelTextView) minuteWheel.getSelectedView()).setTextSize(24F);
        }

        // The saved value is read as "HH:mm". For "07:30", substring(0,2) gives 7 and
        // substring(3,5) gives 30, and these are also the wheel positions because each index
        // equals its value.
        String saved = UserSession.getInstance(hostActivity).getRemindTime();
        if (saved != null && !saved.equals("")) {
            tvRemindTime.setText(saved);
            int h = Integer.parseInt(saved.substring(0, 2));
            int m = Integer.parseInt(saved.substring(3, 5));
            hourWheel.setSelection(h, true);
            if (minutesFiltered.size() == 0) {
                minuteAdapter.setItems(minutesAll);
                minuteWheel.setSelection(minutesAll.size() / 2, true);
            } else {
                minuteAdapter.setItems(minutesFiltered);
                minuteWheel.setSelection(m, true);
            }
        }

        // Applies the same rule as RemindWheelSelectedListener.syncWheelOptions. At hour position
        // 0 the minute wheel shows minutesFiltered, with its selection clamped to the last entry;
        // any other hour shows minutesAll.
        int h = hourWheel.getSelectedItemPosition();
        int m = minuteWheel.getSelectedItemPosition();
        if (h == 0 && minutesFiltered.size() != 0) {
            minuteAdapter.setItems(minutesFiltered);
            if (m >= minutesFiltered.size()) {
                minuteWheel.setSelection(minutesFiltered.size() - 1, true);
                minuteWheel.getSelectedItemPosition();
            }
        } else {
            minuteAdapter.setItems(minutesAll);
        }

        // The refresh button saves the time again from the current wheel positions and replaces
        // the alarm.
        findViewById(R.id.btn_refresh).setOnClickListener(new RemindRefreshListener(this));
    }

    @SuppressLint("SimpleDateFormat")
    final void saveAndScheduleReminder() {
        String timeStr;
        int hour, minute;
        int h = hourWheel.getSelectedItemPosition();
        int m = minuteWheel.getSelectedItemPosition();
        if (h == 0 && minutesFiltered.size() != 0) {
            if (m >= minutesFiltered.size()) {
                minuteWheel.setSelection(minutesFiltered.size() - 1, true);
                m = minuteWheel.getSelectedItemPosition();
            }
            timeStr = hourValues.get(h) + ":" + minutesFiltered.get(m);
            hour = Integer.parseInt(hourValues.get(h));
            minute = Integer.parseInt(minutesFiltered.get(m));
        } else {
            timeStr = hourValues.get(h) + ":" + minutesAll.get(m);
            hour = Integer.parseInt(hourValues.get(h));
            minute = Integer.parseInt(minutesFiltered.get(m));
        }

        UserSession.getInstance(hostActivity).setRemindTime(timeStr);
        // The label shows the value read back from the session, not the local string.
        tvRemindTime.setText(UserSession.getInstance(hostActivity).getRemindTime());

        Intent intent = new Intent(this, AlarmReceiver.class);
        // An explicit intent to AlarmReceiver with request code 0 yields a PendingIntent that
        // matches the one RemindCancelAlarmListener builds. So setRepeating replaces any earlier
        // alarm, and cancel there removes it.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        // Two clocks are sampled: elapsedRealtime is the base for the alarm, and wall time is used
        // to measure the delay to the chosen time.
        long firstime = SystemClock.elapsedRealtime();
        long systemTime = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Setting the zone after the instant keeps the moment but makes the fields below act in
        // GMT+8. The chosen hour and minute are therefore read in that zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long chooseTime = calendar.getTimeInMillis();
        // If today's chosen time has already passed, the alarm moves to tomorrow and a toast shows
        // the wait. Example: at 20:00 with 08:00 chosen, today's 08:00 is earlier, so chooseTime
        // becomes 12 hours ahead.
        if (systemTime > chooseTime) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            chooseTime = calendar.getTimeInMillis();
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
            // The difference minus 28800000 ms (eight hours) is formatted as HH:mm. Its two halves
            // fill the hour and minute slots of the toast text.
            String diffText = fmt.format(new Date(chooseTime - systemTime - 28800000L));
            String[] parts = diffText.split(":");
            ToastUtil.showToast(this,
                    getString(R.string.remind_time_diff_0th)
                            + parts[0]
                            + getString(R.string.remind_time_diff_2th)
                            + parts[1]
                            + getString(R.string.remind_time_diff_3th));
        }
        // Converts the wall-clock delay into an elapsed-realtime trigger. In the 20:00 example it
        // becomes the current elapsedRealtime plus 43,200,000 ms.
        firstime += chooseTime - systemTime;

        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The alarm repeats every 86,400,000 ms (24 hours) on the elapsed clock and wakes the
        // device.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                firstime, 24 * 60 * 60 * 1000, sender);
    }

    // === Broadcast ===

    public void sendRefreshBroadcast(String msg) {
        // Broadcasts the action "android.intent.action.test" with msg under the extra key "up_ui",
        // for any receiver registered for that action.
        Intent intent = new Intent();
        intent.putExtra("up_ui", msg);
        intent.setAction("android.intent.action.test");
        sendBroadcast(intent);
    }

    static HorizontalScrollView horizontalScroll = null;

}
