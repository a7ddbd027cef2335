/*
 * Sends guests to the login screen. Logged-in users go straight to the payment screen with an
 * empty order number, unlike PaymentOrderTask, which passes the number returned by its order
 * request.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;

/**
 * 购买按钮点击监听
 */
class BuyClickListener implements View.OnClickListener {
    final NR10_CourseDetailsActivity activity;

    BuyClickListener(NR10_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.appSession.isNotLoggedIn(this.activity.hostActivity)) {
            this.activity.startActivity(new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class));
        } else {
            Intent intent = new Intent(this.activity.hostActivity, P02_OrderPaymentActivity.class);
            intent.putExtra("orderNo", "");
            // The payment screen is started with FLAG_ACTIVITY_NEW_TASK, the same flag
            // PaymentOrderTask uses.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        }
    }
}
