/*
 * Handles the pay action for all selected products. A zero or negative total shows a cart-empty
 * toast and a logged-out user is sent to login. If any bound row was near its exam, the order must
 * first be confirmed in an HTML dialog; otherwise the ids from getOrderProductIds are submitted at
 * once.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;

class VipPayClickListener implements View.OnClickListener {
    final VA02_NewOpenVipListActivity activity;

    VipPayClickListener(VA02_NewOpenVipListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // totalPrice is the only emptiness check; checkedItems is not consulted here.
        if (activity.totalPrice > 0) {
            if (activity.appSession.needsLogin(activity.hostActivity)) {
                activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
                return;
            } else if (activity.hasNearExam) {
                DialogHelper.showHtmlDialog(activity.hostActivity, activity.htmlContent,
                        new VipPayDialogConfirmListener(this));
                return;
            } else {
                String productId = activity.getOrderProductIds();
                VA02_NewOpenVipListActivity.submitOrder(activity, productId);
                return;
            }
        } else {
            ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.paycart_tip_cart_is_empty));
            return;
        }
    }
}
