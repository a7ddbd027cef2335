/*
 * Runs when the user confirms turning reminders off. It hides the time-setting layout and cancels
 * the daily alarm.
 */
package com.example.examda.module.examinationRemind.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.examinationRemind.receiver.AlarmReceiver;

class RemindCancelAlarmListener implements View.OnClickListener {
    final RemindCheckedChangeListener listener;
    private final View container;
    RemindCancelAlarmListener(RemindCheckedChangeListener listener, View container) {
        this.listener = listener;
        this.container = container;
    }
    @Override
    public void onClick(View view) {
        container.setVisibility(View.GONE);
        // Uses the same component, the same action-less intent and request code 0 as
        // saveAndScheduleReminder, so getBroadcast returns a matching PendingIntent and cancel
        // removes that alarm.
        Intent intent = new Intent(listener.remind, AlarmReceiver.class);
        PendingIntent sender =
                PendingIntent.getBroadcast(listener.remind, 0, intent, 0);
        AlarmManager am = (AlarmManager) listener.remind.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }
}
