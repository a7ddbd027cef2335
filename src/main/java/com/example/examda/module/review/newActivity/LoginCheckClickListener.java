/*
 * Opens the coupon popup on tap for a user who is logged in, and sends a user who still has to log
 * in to the login screen. The login check runs on every tap, so after logging in and coming back,
 * the next tap shows the coupons.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.popup.CouponPopup;

class LoginCheckClickListener implements View.OnClickListener {
    final NR12_CourseIntroductionActivity activity;
    LoginCheckClickListener(NR12_CourseIntroductionActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.appSession.needLogin(activity.hostActivity)) {
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
        } else {
            CouponPopup.showCoupons(activity.hostActivity, R.id.public_web_callback_view, 0);
        }
    }
}
