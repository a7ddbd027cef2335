/*
 * Click handler on the payment-success screen. It opens the set-password page with the pay type
 * given at construction, whichever view was clicked.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

class PayTypeClickListener implements View.OnClickListener
{
    final P03_PaymentSuccessReminderActivity activity;
    private final int payType;

    PayTypeClickListener(P03_PaymentSuccessReminderActivity activity, int payType)
    {
        super();
        this.activity = activity;
        this.payType = payType;
    }

    public void onClick(View view)
    {
        activity.openSetPasswordPage(payType);
    }
}
