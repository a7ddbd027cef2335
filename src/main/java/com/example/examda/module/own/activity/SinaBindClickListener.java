/*
 * Weibo row click handler. While bindSina is false, it sets partyType 1, which TrdPartyBindTask
 * maps to Sina, and calls onTrdPartyClick; once bound, a click only shows a toast.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class SinaBindClickListener implements View.OnClickListener {
    final O19_TrdPartyBindActivity activity;

    SinaBindClickListener(O19_TrdPartyBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.bindSina) {
            this.activity.partyType = 1;
            this.activity.onTrdPartyClick();
            return;
        }
        ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.text_toast_bind_third_party));
    }
}
