/*
 * Buy button on the lesson detail page: logged-out users go to login, and everyone else opens the
 * payment screen.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;

class LessonBuyClickListener implements View.OnClickListener {
    final NL01_LessonDetailActivity activity;

    LessonBuyClickListener(NL01_LessonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The early return keeps the payment screen from opening when login is needed.
        if (activity.appSession.needsLogin(activity.hostActivity)) {
            activity.startActivity(new Intent(
                    activity.hostActivity, NO01_UserLoginActivity.class));
            return;
        }
        Intent i = new Intent(activity.hostActivity, P02_OrderPaymentActivity.class);
        // The orderNo is empty here, unlike the number PaymentNetworkTask passes after it builds
        // an order.
        i.putExtra("orderNo", "");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }
}
