/*
 * Handles a click on an ad: the string from ad.a() is parsed as JSON, and its "type" and "data"
 * fields go to appSession.navigateTo on the host activity.
 */
package com.example.examda.activity;

import adlibrary.a_2;
import adlibrary.f;
import adlibrary.bean.AdInfo;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

class HomeAdClickListener implements f {
    final E03_HomeActivity activity;
    private final a_2 adCallback;

    HomeAdClickListener(E03_HomeActivity activity, a_2 adCallback) {
        this.activity = activity;
        this.adCallback = adCallback;
    }

    @Override
    public void a(View view, AdInfo ad) {
        try {
            JSONObject data = new JSONObject(ad.a());
            if (activity.hostActivity != null && activity.appSession != null) {
                activity.appSession.navigateTo(activity.hostActivity,
                        data.optInt("type"), data.optString("data"), 0);
                // Runs only after navigation, so nothing is called when the host or session is
                // null; bad JSON just prints its stack trace.
                this.adCallback.a();
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
