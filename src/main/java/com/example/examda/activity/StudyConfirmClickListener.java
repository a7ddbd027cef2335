/*
 * Click handler for the located-area button: a tap passes the area found from the current location
 * to the city-selection activity's onAreaSelected.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.entitys.Areas;

class StudyConfirmClickListener implements View.OnClickListener {
    private final Areas areas;
    final ShopCancelClickListener listener;

    StudyConfirmClickListener(ShopCancelClickListener listener, Areas areas) {
        this.listener = listener;
        this.areas = areas;
    }

    @Override
    public void onClick(View v) {
        this.listener.activity.onAreaSelected(this.areas);
    }
}
