/*
 * Reloads the activity's list in the request mode fixed when the listener was made, for example 2
 * for chapters or 3 for papers, through activity.callback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ModeSwitchListener2 implements View.OnClickListener {
    final NQ21_FavListActivity activity;
    private final int mode;

    ModeSwitchListener2(NQ21_FavListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        this.activity.networkManager.load(this.mode, this.activity.callback);
    }
}
