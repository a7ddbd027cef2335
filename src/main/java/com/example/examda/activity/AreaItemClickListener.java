/*
 * Click handler bound to one area row: a tap hands that Areas object to the city-selection
 * activity's onAreaSelected, so each row needs its own instance.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.entitys.Areas;

class AreaItemClickListener implements View.OnClickListener {
    private final Areas areas;
    final E11_SelectCityActivity activity;

    AreaItemClickListener(E11_SelectCityActivity activity, Areas areas) {
        this.activity = activity;
        this.areas = areas;
    }

    @Override
    public void onClick(View v) {
        this.activity.onAreaSelected(this.areas);
    }
}
