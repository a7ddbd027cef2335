/*
 * On click, closes the hostActivity reached through the owning PublicWebCallback's activity.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class FinishClickListener2 implements android.view.View.OnClickListener {
    final PublicWebCallback owner;

    FinishClickListener2(PublicWebCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.hostActivity.finish();
    }
}
