/*
 * Confirm action of the near-exam dialog raised by VipBuyClickListener; it submits an order for
 * the one product that listener was built for, reaching the activity through the listener's
 * adapter.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ProductEntity;

class VipBuyConfirmClickListener implements View.OnClickListener {
    final VipBuyClickListener buyListener;
    private final ProductEntity item;

    VipBuyConfirmClickListener(VipBuyClickListener vipBuyClickListener, ProductEntity item) {
        this.buyListener = vipBuyClickListener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        VA02_NewOpenVipListActivity.submitOrder(this.buyListener.adapter.activity,String.valueOf(this.item.getProductId()));
    }
}
