package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

/**
 * Area row of the dialog: opens the city selection; onResume shows the city chosen there.
 */
class AreaClickListener implements View.OnClickListener {
    final NL_DialogActivity activity;

    AreaClickListener(NL_DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.hostActivity, E11_SelectCityActivity.class);
        intent.putExtra("type", 1);
        // Started without asking for a result; the chosen city is read in onResume.
        activity.startActivity(intent);
    }
}
