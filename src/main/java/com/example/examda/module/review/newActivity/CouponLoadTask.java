/*
 * Loads the coupon list and sets the coupon banner from the first coupon that passes the filter.
 * It either hides the banner, or shows it with the hours and minutes left and starts the countdown
 * by posting the activity's refreshTask. The countdown then reads the remainingSeconds value
 * stored here. A failed request leaves the banner as it was.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.module.review.entitys.CourseCoupon;
import com.bravoza.library.view.animation.AnimationLinearLayout;
import com.example.examda.util.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载优惠券数据任务
 * 获取优惠券列表并显示倒计时
 */
class CouponLoadTask extends com.bravoza.library.methods.networking.NetworkCallback {
    
    final NR10_CourseDetailsActivity activity;
    
    CouponLoadTask(NR10_CourseDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Message doRequest() {
        return new ReviewApi().getCoupons(this.activity.hostActivity);
    }

    @Override
    public void onFailure(Message msg) {
    }

    @Override
    public void onSuccess(Message msg) {
        @SuppressWarnings("unchecked")
        List<CourseCoupon> coupons = (List<CourseCoupon>) msg.obj;
        AnimationLinearLayout couponLayout = (AnimationLinearLayout) this.activity.findViewById(R.id
                .aCouponView);
        ImageView couponIcon = (ImageView) this.activity.findViewById(R.id.ivCouponNice);
        List<CourseCoupon> filteredCoupons = new ArrayList<>();
        
        for (CourseCoupon coupon : coupons) {
            // Keeps coupons whose isReceive is not -1 and whose types is not 1. An empty result
            // hides the banner.
            if (coupon.getIsReceive() != -1 && coupon.getTypes() != 1) {
                filteredCoupons.add(coupon);
            }
        }
        
        if (filteredCoupons != null && filteredCoupons.size() > 0) {
            CourseCoupon firstCoupon = filteredCoupons.get(0);
            String expiresDate = firstCoupon.getExpiresDate();
            // An expiry of "0" hides the banner and switches the icon to icon_kefu_t. Any other
            // expiry shows the banner with icon_kefu.
            if (expiresDate.equals("0") || firstCoupon.getTypes() == 1) {
                couponLayout.setVisibility(View.GONE);
                couponIcon.setImageResource(R.drawable.icon_kefu_t);
            } else {
                couponLayout.setVisibility(View.VISIBLE);
                couponIcon.setImageResource(R.drawable.icon_kefu);
                String hours;
                String minutes;
                try {
                    // The expiry is read as whole seconds and stored for the countdown. A
                    // non-numeric value is caught, which leaves the labels unchanged and posts no
                    // countdown.
                    this.activity.remainingSeconds = Long.parseLong(expiresDate);
                    String timeStr = TimeFormatUtil.formatDuration(expiresDate);
                    hours = "00";
                    // Hours come from the first two characters, and minutes from the two
                    // characters after the separator. For "02:30:00", hours are "02", and
                    // minuteStr "30:00" gives "30".
                    if (null != timeStr && timeStr.length() > 2) {
                        hours = timeStr.substring(0, 2);
                    }
                    String minuteStr = "00:00";
                    if (timeStr.length() > 3) {
                        minuteStr = timeStr.substring(3);
                    }
                    minutes = "00";
                    if (null != minuteStr && minuteStr.length() > 2) {
                        minutes = minuteStr.substring(0, 2);
                    }
                    ((TextView) this.activity.findViewById(R.id.tvCouponHour)).setText(hours);
                    ((TextView) this.activity.findViewById(R.id.tvCouponMinute)).setText(minutes);
                    // The first tick runs after a full minute, matching the one-minute step the
                    // countdown subtracts.
                    this.activity.handler.postDelayed(this.activity.refreshTask, 60000L);
                } catch (NumberFormatException e) {
                }
            }
        } else {
            couponLayout.setVisibility(View.GONE);
            couponIcon.setImageResource(R.drawable.icon_kefu_t);
        }
    }
}
