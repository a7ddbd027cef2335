/*
 * Loads home-screen adverts and queues them for a dialog. doRequest stores the ad key on the
 * activity, the class id of the current marks or an empty string when there are none, then
 * requests advertisements with that key and 7. onSuccess parses a String payload into VipInfo,
 * passes each advert to addAdInfo and calls showAdDialog once adInfos is non-empty; request
 * failures are ignored.
 */
package com.example.examda.activity;

import android.os.Message;

import com.example.examda.api.AccountApi;
import com.example.examda.entitys.Advert;
import com.example.examda.entitys.VipInfo;
import com.example.examda.manager.AppManager;
import com.bravoza.library.methods.networking.NetworkCallback;

import org.json.JSONObject;

class HomeDataCallback extends NetworkCallback {
    final E03_HomeActivity activity;

    HomeDataCallback(E03_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message doRequest() {
        activity.adKey = AppManager.getInstance().isCurrentMarksEmpty(activity.hostActivity) ? ""
                : AppManager.getInstance().getCurrentMarks(activity.hostActivity).getClassId();
        return new AccountApi().fetchAdvertisements(activity.hostActivity, activity.adKey, 7);
    }

    @Override
    public void onFailure(Message msg) {
    }

    @Override
    public void onSuccess(Message msg) {
        try {
            // Non-String payloads are ignored; any exception, including a null advertisement list
            // at the loop condition, ends the call silently with no dialog.
            if (msg.obj instanceof String) {
                VipInfo info = VipInfo.fromJson(new JSONObject(msg.obj.toString()));
                for (int i = 0; i < info.getAdvertisements().size(); i++) {
                    Advert advert = null;
                    if (info != null && info.getAdvertisements() != null && info.getAdvertisements().size() > 0) {
                        advert = info.getAdvertisements().get(i);
                    }
                    activity.addAdInfo(advert);
                }
                if (activity.adInfos.size() > 0) {
                    activity.showAdDialog();
                }
            }
        }
        catch (Exception e) {

            // do nothing
        }
    }
}
