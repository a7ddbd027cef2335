/*
 * Opens the big-data detail screen on click. It passes the list activity's current isOpenedVip
 * value as an extra, read at click time rather than when the listener was built.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

class BigDataDetailClickListener implements View.OnClickListener {
    final VA01_VipQuesListActivity activity;

    BigDataDetailClickListener(VA01_VipQuesListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.hostActivity, VA09_BigDataDetailActivity.class).putExtra("isOpenedVip", this.activity.isOpenedVip));
    }
}
