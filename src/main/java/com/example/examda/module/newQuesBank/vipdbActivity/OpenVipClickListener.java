/*
 * Starts the open-VIP product list screen on click, using the list activity itself rather than its
 * hostActivity as the intent's context.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

class OpenVipClickListener implements View.OnClickListener {
    final VA01_VipQuesListActivity activity;

    OpenVipClickListener(VA01_VipQuesListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, VA02_NewOpenVipListActivity.class));
    }
}
