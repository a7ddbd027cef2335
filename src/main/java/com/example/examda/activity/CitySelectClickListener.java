/*
 * Opens the area selection screen from a home location dialog button, passing type 1, so that
 * screen shows a back icon and simply finishes once an area is chosen.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

class CitySelectClickListener implements View.OnClickListener {
    final HomeLocationListener parent;

    CitySelectClickListener(HomeLocationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.activity.hostActivity, E11_SelectCityActivity.class);
        intent.putExtra("type", 1);
        parent.activity.startActivity(intent);
    }
}
