/*
 * Handles the confirm button of the login-prompt dialog shown by DailyItemClickListener. It opens
 * NQ04_NewExActivity for the daily exam without logging in, passing the same dailyId and flag as
 * the logged-in path.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class DailyConfirmClickListener implements View.OnClickListener {
    private final String dailyId;
    final DailyItemClickListener click;

    DailyConfirmClickListener(DailyItemClickListener click, String dailyId) {
        this.click = click;
        this.dailyId = dailyId;
    }

    @Override
    public void onClick(View view) {
        Intent examIntent = new Intent(click.task.activity.hostActivity, NQ04_NewExActivity.class);
        examIntent.putExtra("dailyId", dailyId);
        // Flag 3 is the same value DailyItemClickListener sends when no login is needed.
        examIntent.putExtra("examFlag", 3);
        click.task.activity.startActivity(examIntent);
    }
}
