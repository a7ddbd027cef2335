/*
 * Click handler for a protocol row's detail button. It opens the protocol viewer for that row's
 * product and protocol ids, started from the adapter's activity in a new task.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ProductPurchaseEntity;
import com.example.examda.module.review.newActivity.NR04_ProtocolActivity;

class ProtocolDetailClickListener implements View.OnClickListener {
    final ProtocolListAdapter adapter;
    private final ProductPurchaseEntity protocol;

    ProtocolDetailClickListener(ProtocolListAdapter adapter, ProductPurchaseEntity productPurchaseEntity) {
        this.adapter = adapter;
        this.protocol = productPurchaseEntity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity.hostActivity, NR04_ProtocolActivity.class);
        // category 1 and an empty myclassid are fixed for every row; only productId and protocolId
        // vary.
        intent.putExtra("category", 1);
        intent.putExtra("myclassid", "");
        intent.putExtra("productId", this.protocol.getProductId());
        intent.putExtra("protocolId", this.protocol.getProtocolId());
        // Same extras as the signing intent plus type 1.
        intent.putExtra("type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.activity.startActivity(intent);
    }
}
