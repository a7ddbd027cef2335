/*
 * Opens NO08_SetAccountPwdActivity from the host activity, passing the type given at construction
 * as the int extra "type".
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO08_SetAccountPwdActivity;

class HomeSetPwdClickListener implements android.view.View.OnClickListener {
    final E03_HomeActivity activity;
    private final int type;

    HomeSetPwdClickListener(E03_HomeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.hostActivity, NO08_SetAccountPwdActivity.class);
        intent.putExtra("type", this.type);
        activity.hostActivity.startActivity(intent);
    }
}
