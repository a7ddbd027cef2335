/*
 * Opens the personal center from the add-address form. It uses plain startActivity, so nothing is
 * reported back to the form.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class PersonalCenterClickListener implements View.OnClickListener {
    final O25_AddAddress activity;

    PersonalCenterClickListener(O25_AddAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, O09_PersonalCenterActivity.class);
        activity.startActivity(intent);
    }
}
