/*
 * Pushes the current reminder to one hour from now. It writes the new date and time into the bean,
 * sets the overdue field to "0", saves the bean by its id, broadcasts a refresh and finishes the
 * screen.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

import com.example.examda.module.examinationRemind.data.RemindDbHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class RemindTodayOkListener implements View.OnClickListener {
    final RemindTodayConfirmListener confirmListener;
    RemindTodayOkListener(RemindTodayConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    @Override
    public void onClick(View v) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat tf = new SimpleDateFormat("HH:mm");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar is lenient, so hour 24 rolls into the next day. At 23:30 on the last day of a
        // month, the date becomes the first day of the next month and the time becomes 00:30.
        c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) + 1);
        Date newDate = c.getTime();
        String newDateTime = df.format(newDate);
        String newSetTime = tf.format(newDate);
        confirmListener.activity.remindBean.setRemind_bean_offical_time(newDateTime);
        confirmListener.activity.remindBean.setRemind_bean_remind_time(newSetTime);
        confirmListener.activity.remindBean.setRemind_is_overdue("0");
        RemindDbHelper dbHelper = RemindDbHelper.getInstance(confirmListener.activity.hostActivity);
        dbHelper.updateRemind(confirmListener.activity.remindBean, confirmListener.activity.remindBean.get_id());
        confirmListener.activity.sendRefreshBroadcast("");
        confirmListener.activity.finish();
    }
}
