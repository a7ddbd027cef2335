/*
 * Row click handler that makes the coupon checkboxes act as a single choice. Clicking a row checks
 * that row's coupon and unchecks every other one in the list.
 */
package com.example.examda.module.payment.popup;

import android.view.View;
import android.widget.CheckBox;

import com.example.examda.module.payment.order.Coupon;

import java.util.List;

class ExclusiveCheckListener implements View.OnClickListener {
    final PaymentPopup popup;
    private final List items;
    private final Coupon item;

    ExclusiveCheckListener(PaymentPopup popup, List items, Coupon item) {
        super();
        this.popup = popup;
        this.items = items;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        for (Coupon coupon : (List<Coupon>) items) {
            CheckBox box = coupon.getCheckBox();
            //noinspection ConstantConditions
            boolean checked = coupon.getCouponId().equals(item.getCouponId());
            box.setChecked(checked);
        }
    }
}
