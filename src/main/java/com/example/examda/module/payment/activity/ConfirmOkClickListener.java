/*
 * OK handler of the duplicate-item dialog raised by SubmitClickListener2. Accepting continues the
 * submission by fetching price info on the shopping list.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

class ConfirmOkClickListener implements View.OnClickListener {
    final SubmitClickListener2 owner;


    ConfirmOkClickListener(SubmitClickListener2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.fetchPriceInfo();
    }
}
