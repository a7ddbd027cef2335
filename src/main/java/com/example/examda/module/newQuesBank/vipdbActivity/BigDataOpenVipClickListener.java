/*
 * On click, the big-data detail screen starts the open-VIP product list, using its hostActivity as
 * the context and passing no extras.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

class BigDataOpenVipClickListener implements View.OnClickListener {
    final VA09_BigDataDetailActivity activity;

    BigDataOpenVipClickListener(VA09_BigDataDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.hostActivity, VA02_NewOpenVipListActivity.class));
    }
}
