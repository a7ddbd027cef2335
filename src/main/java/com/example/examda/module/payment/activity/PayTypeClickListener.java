package com.example.examda.module.payment.activity;

import android.view.View;

/**
 * Opens the password page with the pay type fixed when this listener was created.
 */
class PayTypeClickListener implements View.OnClickListener
{
    final P03_PaymentSuccessReminderActivity activity;
    private final int payType;

    PayTypeClickListener(P03_PaymentSuccessReminderActivity activity1, int i)
    {
        super();
        activity = activity1;
        payType = i;
    }

    public void onClick(View view)
    {
        activity.openSetPasswordPage(payType);
    }
}
