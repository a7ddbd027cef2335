/*
 * Click handler for a protocol row's action button. It opens the signing screen for that row's
 * product and protocol, started from the adapter's activity in a new task.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ProductPurchaseEntity;
import com.example.examda.module.review.newActivity.NR03_SignProtocolActivity;

class SignProtocolClickListener implements View.OnClickListener {
    final ProtocolListAdapter adapter;
    private final boolean signable;
    private final ProductPurchaseEntity protocol;

    SignProtocolClickListener(ProtocolListAdapter adapter, boolean signable, ProductPurchaseEntity productPurchaseEntity) {
        this.adapter = adapter;
        this.signable = signable;
        this.protocol = productPurchaseEntity;
    }

    public void onClick(View v) {
        // signable is the row's notSigned flag, fixed when the listener was made, so a click on a
        // signed row does nothing even if the button still received it.
        if (this.signable) {
            Intent intent = new Intent(this.adapter.activity.hostActivity, NR03_SignProtocolActivity.class);
            intent.putExtra("category", 1);
            intent.putExtra("myclassid", "");
            intent.putExtra("productId", this.protocol.getProductId());
            intent.putExtra("protocolId", this.protocol.getProtocolId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.activity.startActivity(intent);
        }
    }
}
