/*
 * Click handler for a product button in the VIP header. It acts on the product's isReStudy value
 * and ids, all captured when the row was built.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.relearn.activity.RL01_ApplyRelearnedActivity;

class RelearnClickListener implements View.OnClickListener {
    private final int actionType;
    final VipHeaderTask header;
    private final String id;
    private final String protocolId;

    RelearnClickListener(VipHeaderTask header, int actionType, String id, String protocolId) {
        this.header = header;
        this.actionType = actionType;
        this.id = id;
        this.protocolId = protocolId;
    }

    public void onClick(View v) {
        // Type 0 asks the activity to buy the product by id, and types 1, 2, 4 and 5 open the
        // relearn application screen. Any other value, e.g. 3, does nothing.
        switch (this.actionType) {
            case 0:
                this.header.activity.buyProduct(this.id);
                return;
            case 1:
            case 2:
            case 4:
            case 5:
                Intent intent = new Intent(this.header.activity.hostActivity, RL01_ApplyRelearnedActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", this.id);
                intent.putExtra("protocolId", this.protocolId);
                // Started for a result, so the outcome returns to the VIP list activity under
                // request code 5768.
                this.header.activity.startActivityForResult(intent, 5768);
                return;
            default:
                return;
        }
    }
}
