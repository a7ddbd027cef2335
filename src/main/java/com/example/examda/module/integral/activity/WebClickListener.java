/*
 * Click handler that opens the public web screen on the raffle explanation URL, with a title from
 * a string resource and type 0; the lottery entry, by contrast, passes an empty title.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

//web监听
class WebClickListener implements View.OnClickListener {
    /**外部类对象*/
    final I02_integralDetails details;

    WebClickListener(I02_integralDetails details)
    {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        ApiConfig config = new ApiConfig();
        Intent intent = new Intent(details.hostActivity,O04_PublicWebActivity.class);
        intent.putExtra("url", config.urlAppRaffleExplain);
        intent.putExtra("title",details.getString(R.string.web_click_listener_text));
        intent.putExtra("type", 0);
        details.startActivity(intent);
    }
}
