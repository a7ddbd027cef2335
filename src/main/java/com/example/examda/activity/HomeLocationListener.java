/*
 * Checks a location fix against the stored area and, when they differ, offers to switch. The
 * province name is stripped of the two region_title strings and then compared by containment: with
 * a stored area named A and a located name B, the dialog appears; with no stored area, or when B
 * contains A, nothing is shown. One dialog button opens area selection through
 * CitySelectClickListener, the other has no listener.
 */
package com.example.examda.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class HomeLocationListener implements BDLocationListener {
    final E03_HomeActivity activity;

    HomeLocationListener(E03_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null && location.getProvince() != null && !location.getProvince().equals("")) {
            String locatedCity = location.getProvince().replace(activity.getString(R.string.region_title), "").replace(activity.getString(R.string.region_title2), "");
            if (!(activity.appSession.isAreaEmpty(activity.hostActivity) ||
                    locatedCity.trim().contains(activity.appSession.getArea(activity.hostActivity).getAreaName().trim()))) {
                DialogHelper.showTwoButtonResDefault(activity.hostActivity, R.string.dialog_title, activity.getString(R.string.main_tips, locatedCity, locatedCity), 
                        R.string.dialog_confirm,R.string.dialog_cancel, null, new CitySelectClickListener(this));
            }
        }
        // Stops the client after every callback, empty fixes included, so the check runs once per
        // start.
        activity.locationClient.stop();
    }

    @Override
    public void onReceivePoi(BDLocation location) {
        // POI results take the same path as plain location fixes.
        onReceiveLocation(location);
    }
}
