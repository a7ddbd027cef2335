/*
 * Confirm action of the HTML dialog shown by VipPayClickListener; it submits the order with the
 * ids from getOrderProductIds, read when the user confirms rather than when the dialog opened.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class VipPayDialogConfirmListener implements View.OnClickListener {
    final VipPayClickListener payListener;

    VipPayDialogConfirmListener(VipPayClickListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void onClick(View v) {
        String productId = payListener.activity.getOrderProductIds();
        VA02_NewOpenVipListActivity.submitOrder(payListener.activity, productId);
    }
}
