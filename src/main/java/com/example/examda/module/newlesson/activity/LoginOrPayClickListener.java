/*
 * Lesson home click handler that sends logged-out users to login and everyone else to the payment
 * screen.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;

class LoginOrPayClickListener implements View.OnClickListener {
    final NL08_LessonHomeActivity activity;

    LoginOrPayClickListener(NL08_LessonHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // It returns after starting login, so one tap never opens both screens.
        if (activity.appSession.needsLogin(activity.hostActivity)) {
            activity.startActivity(new Intent(
                    activity.hostActivity, NO01_UserLoginActivity.class));
            return;
        }
        Intent i = new Intent(activity.hostActivity, P02_OrderPaymentActivity.class);
        // The orderNo is empty because no order has been built before this screen opens.
        i.putExtra("orderNo", "");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }
}
