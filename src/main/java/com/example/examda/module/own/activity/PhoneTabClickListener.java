/*
 * Counterpart of AccountTabClickListener. Setting genderType to 1 makes CompleteInfoSubmitListener
 * validate name, card and address, and makes CompleteInfoTask send them through setAccountInfo.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;

/**
 * Shows the phone inputs and selects mode 1.
 */
class PhoneTabClickListener implements View.OnClickListener {
    final O20_CompleteInfoActivity activity;

    PhoneTabClickListener(O20_CompleteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.genderType = 1;
        this.activity.findViewById(R.id.account_input_container).setVisibility(View.GONE);
        this.activity.findViewById(R.id.phone_input_container).setVisibility(View.VISIBLE);
    }
}
