/*
 * Close-button handler for CouponPopup: dismisses the popup, which also runs its dismiss listener,
 * then forwards the clicked view to the optional caller listener.
 */
package com.example.examda.view.popup;

import android.view.View;
import android.view.View.OnClickListener;

class DismissThenClickListener implements OnClickListener {
    final CouponPopup couponPopup;
    private final OnClickListener listener;

    DismissThenClickListener(CouponPopup couponPopup, OnClickListener onClickListener) {
        this.couponPopup = couponPopup;
        this.listener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        this.couponPopup.dismiss();
        if(this.listener != null) {
            this.listener.onClick(v);
        }
    }
}
