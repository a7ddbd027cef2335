/*
 * Location callback for the city-selection activity that turns the located province into an area
 * and sets the location button to match. No province gives a retry button; a province with a
 * matching area gives a button that selects that area, highlighted when it is already the current
 * area; a province with no match gives another retry button. The location client is stopped after
 * each result.
 */
package com.example.examda.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.example.examda.R;
import com.example.examda.entitys.Areas;

class ShopCancelClickListener implements BDLocationListener {
    final E11_SelectCityActivity activity;

    ShopCancelClickListener(E11_SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || location.getProvince() == null || location.getProvince().equals("")) {
            this.activity.setButton(new AreaClickListener(this), R.color.common_text_normal, R.string.shop_cancel_click_listener_text);
        } else {
            // strip the administrative suffixes before looking up the area
            Areas accurateArea = this.activity.findAreaByName(location.getProvince().replace(this.activity.getString(R.string.shop_cancel_click_listener_text_3), "").replace(this.activity.getString(R.string.shop_cancel_click_listener_text_4), ""));
            boolean red;
            if (accurateArea != null) {
                if (!this.activity.appSession.isCurrentAreaEmpty(this.activity.hostActivity)) {
                    // The colour is red only when a current area is stored and its id equals the
                    // located area's id; otherwise it is the normal colour.
                    if (this.activity.appSession.getCurrentArea(this.activity.hostActivity).getId().equals(accurateArea.getId())) {
                        red = true;
                    } else {
                        red = false;
                    }
                } else {
                    red = false;
                }
                this.activity.setButtonText(new StudyConfirmClickListener(this, accurateArea), red ? R.color.common_text_selected : R.color.common_text_normal, accurateArea.getAreaName());
            } else {
                this.activity.setButton(new StudyAreaClickListener(this), R.color.common_text_normal, R.string.shop_cancel_click_listener_text_2);
            }
        }
        // Every branch reaches this line, so one result ends the lookup until a retry button calls
        // startLocation again.
        this.activity.locationClient.stop();
    }

    @Override
    public void onReceivePoi(BDLocation location) {
        onReceiveLocation(location);
    }
}
