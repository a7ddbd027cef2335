/*
 * Opens customer service through ShareHelper with the activity's title, the constant 1 and null
 * for the last two arguments.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.wxapi.ShareHelper;

class ShareClickListener2 implements OnClickListener {
    final O18_ModifyBindActivity activity;

    ShareClickListener2(O18_ModifyBindActivity activity) {this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ShareHelper().openCustomerService(activity.hostActivity, 1, activity.title,
                null, null);
    }
}
