/*
 * Click handler for the popup's confirm button. It hands the first checked coupon to
 * popup.onItemSelected and then always dismisses the popup.
 */
package com.example.examda.module.payment.popup;

import android.view.View;

import com.example.examda.module.payment.order.Coupon;

import java.util.List;

class ConfirmClickListener implements View.OnClickListener {
    final PaymentPopup popup;
    private final List items;

    ConfirmClickListener(PaymentPopup popup, List items) {
        super();
        this.popup = popup;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // The list is walked in order and stops at the first checked box, so one coupon at most is
        // reported. When none is checked, the popup only closes.
        for (Coupon coupon : (List<Coupon>) items) {
            //noinspection ConstantConditions
            if (coupon.getCheckBox().isChecked()) {
                popup.onItemSelected(coupon);
                break;
            }
        }
        popup.dismiss();
    }
}
