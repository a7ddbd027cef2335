/*
 * Opens the shared web page screen on the service help page. The title comes from a string
 * resource, the url from a new ApiConfig, and type is 0. It uses startActivity, so no result comes
 * back to the shopping list.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class OpenWebClickListener2 implements View.OnClickListener
{
    final P01_ShoppingListActivity activity;

    OpenWebClickListener2(P01_ShoppingListActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity.hostActivity, O04_PublicWebActivity.class);
        intent.putExtra("title", activity.getString(R.string.open_web_click_listener2_text));
        intent.putExtra("url", (new ApiConfig()).urlServiceHelpAsset);
        intent.putExtra("type", 0);
        activity.startActivity(intent);
        return;
    }
}
