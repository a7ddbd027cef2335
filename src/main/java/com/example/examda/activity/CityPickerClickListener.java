/*
 * Opens E11_SelectCityActivity from the host activity with the int extra "type" set to 1. It uses
 * plain startActivity, so no result comes back to this listener.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

/**
 * 城市选择按钮点击监听器
 */
class CityPickerClickListener implements View.OnClickListener {

    final BaseActivity activity;

    CityPickerClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.hostActivity, E11_SelectCityActivity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }
}
