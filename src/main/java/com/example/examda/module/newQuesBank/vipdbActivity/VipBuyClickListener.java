/*
 * Handles the buy button on one product row. A product flagged as near its exam must first be
 * confirmed in an HTML dialog, while any other product submits an order for its single product id
 * straight away.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ProductEntity;
import com.example.examda.view.dialog.DialogHelper;

class VipBuyClickListener implements View.OnClickListener {
    final VipListAdapter adapter;
    private final ProductEntity item;

    VipBuyClickListener(VipListAdapter adapter, ProductEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Only 1 counts as near exam; any other value skips the dialog.
        if (this.item.getIsNearExam() == 1) {
            DialogHelper.showHtmlDialog(this.adapter.activity.hostActivity, this.adapter.activity.htmlContent,
                    new VipBuyConfirmClickListener(this, this.item));
        } else {
            VA02_NewOpenVipListActivity.submitOrder(this.adapter.activity,String.valueOf(this.item.getProductId()));
        }
    }
}
