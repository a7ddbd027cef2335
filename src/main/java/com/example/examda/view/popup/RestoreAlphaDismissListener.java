/*
 * Dismiss listener paired with CouponPopup's constructor: it clears CouponPopup.current and sets
 * the host activity window alpha back to 1.0, undoing the 0.3 dimming applied when the popup was
 * built.
 */
package com.example.examda.view.popup;

import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow.OnDismissListener;

class RestoreAlphaDismissListener implements OnDismissListener {
    final CouponPopup couponPopup;

    RestoreAlphaDismissListener(CouponPopup couponPopup) {
        this.couponPopup = couponPopup;
    }

    @Override
    public void onDismiss() {
        CouponPopup.current = null;
        LayoutParams params = this.couponPopup.activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        this.couponPopup.activity.getWindow().setAttributes(params);
    }
}
