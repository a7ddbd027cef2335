/*
 * Leaves the favorites screen for the VIP question list, first clearing the activity's appSession.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.vipdbActivity.VA01_VipQuesListActivity;

class VipListNavigateListener implements View.OnClickListener {
    final NQ21_FavListActivity activity;

    VipListNavigateListener(NQ21_FavListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The session is cleared before the new screen starts, and finish then removes this screen
        // from the back stack.
        this.activity.appSession.clear();
        this.activity.startActivity(new Intent(this.activity.hostActivity, VA01_VipQuesListActivity.class));
        this.activity.finish();
    }
}
