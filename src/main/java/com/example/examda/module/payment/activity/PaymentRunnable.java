/*
 * Runs on the background thread that BindTask starts after registration and fetches default info
 * through ExamApi2. run ignores the return value.
 */
package com.example.examda.module.payment.activity;

import com.example.examda.api.ExamApi2;

class PaymentRunnable implements Runnable
{
    final BindTask owner;

    PaymentRunnable(BindTask owner)
    {
        super();
        this.owner = owner;
    }

    public void run()
    {
        (new ExamApi2()).fetchDefaultInfo(owner.activity.hostActivity);
    }
}
