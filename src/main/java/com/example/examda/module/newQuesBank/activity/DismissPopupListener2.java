/*
 * Closes the activity's popup window on a tap, with no other effect; popupWindow has to be set
 * before the listener fires.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DismissPopupListener2 implements View.OnClickListener {
    final NQ21_FavListActivity activity;

    DismissPopupListener2(NQ21_FavListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.popupWindow.dismiss();
    }
}
