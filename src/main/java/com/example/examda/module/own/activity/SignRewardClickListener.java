/*
 * Click handler for the sign button. If today is not signed, it runs request type 1 with a
 * SignInTaskHandler. Otherwise it opens O04_PublicWebActivity on the raffle URL from ApiConfig,
 * with an empty title and type 0.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.api.ApiConfig;

class SignRewardClickListener implements View.OnClickListener {
    final O21_QDActivity activity;

    SignRewardClickListener(O21_QDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.signedToday) {
            this.activity.networkManager.execute(1, new SignInTaskHandler(this));
            return;
        }
        Intent rouletteIntent = new Intent(this.activity.hostActivity, O04_PublicWebActivity.class);
        rouletteIntent.putExtra("title", "");
        rouletteIntent.putExtra("url", new ApiConfig().urlAppRaffle);
        rouletteIntent.putExtra("type", 0);
        this.activity.startActivity(rouletteIntent);
    }
}
