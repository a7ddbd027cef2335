/*
 * Click handler bound to one area that passes it to the city-selection activity's onAreaSelected
 * when tapped.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.entitys.Areas;

class ShopConfirmClickListener implements View.OnClickListener {
    final E11_SelectCityActivity activity;
    private final Areas areas;

    ShopConfirmClickListener(E11_SelectCityActivity activity, Areas areas) {
        this.activity = activity;
        this.areas = areas;
    }

    @Override
    public void onClick(View v) {
        this.activity.onAreaSelected(this.areas);
    }
}
