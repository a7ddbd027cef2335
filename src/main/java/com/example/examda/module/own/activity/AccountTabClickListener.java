/*
 * Click handler for one tab of the complete-info screen. Setting genderType to 0 makes
 * CompleteInfoSubmitListener require the wechat and QQ fields, and makes CompleteInfoTask bind an
 * account from them.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;

/**
 * Shows the account inputs and selects mode 0.
 */
class AccountTabClickListener implements View.OnClickListener {
    final O20_CompleteInfoActivity activity;

    AccountTabClickListener(O20_CompleteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.genderType = 0;
        this.activity.findViewById(R.id.account_input_container).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.phone_input_container).setVisibility(View.GONE);
    }
}
