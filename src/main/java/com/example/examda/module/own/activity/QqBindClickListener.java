/*
 * QQ row click handler. While QQ is unbound, it sets partyType 2, which TrdPartyBindTask maps to
 * QQ, and calls onTrdPartyClick; once bound, a click only shows a toast.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class QqBindClickListener implements View.OnClickListener {
    final O19_TrdPartyBindActivity activity;

    QqBindClickListener(O19_TrdPartyBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.bindQq) {
            this.activity.partyType = 2;
            this.activity.onTrdPartyClick();
            return;
        }
        ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.text_toast_bind_third_party));
    }
}
