/*
 * Network callback that checks the class's protocol list for unsigned entries and shows a sign
 * reminder on the VIP list. onSuccess records protocolState on the activity, and for a single
 * protocol also its protocol and product ids. It then shows tipView only when something is
 * unsigned and isOpenedVip is true. Failures change nothing.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.ProductPurchaseEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class VipQuesListTask extends NetworkCallback {
    final VA01_VipQuesListActivity activity;

    VipQuesListTask(VA01_VipQuesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Message msg) {
    }

    @Override
    public void onSuccess(Message msg) {
        int length;
        // protocolState: 1 means a single unsigned protocol, 2 means at least one unsigned among
        // several, 0 means all signed.
        List<ProductPurchaseEntity> protocolList = (List) msg.obj;
        if (protocolList == null || protocolList.size() <= 0) {
            length = 0;
        } else {
            int i;
            length = protocolList.size();
            if (length != 1) {
                this.activity.protocolState = 0;
                // An unsigned protocol sets state 2, and later signed ones do not undo it; e.g.
                // signed, unsigned, signed ends at 2.
                for (i = 0; i < length; i++) {
                    ProductPurchaseEntity protocol = protocolList.get(i);
                    if (protocol.getUserName() == null || protocol.getUserName().length() == 0) {
                        this.activity.protocolState = 2;
                    }
                }
            } else {
                ProductPurchaseEntity protocol = protocolList.get(0);
                if (protocol.getUserName() == null || protocol.getUserName().length() == 0) {
                    this.activity.protocolState = 1;
                } else {
                    this.activity.protocolState = 0;
                }
                // Ids are recorded only in the single-protocol case; with several protocols, the
                // activity's previous ids stay.
                this.activity.protocolId = protocol.getProtocolId();
                this.activity.productId = protocol.getProductId();
            }
        }
        // An empty list leaves protocolState as it was but still hides the tip.
        if (length <= 0 || !(this.activity.protocolState == 1 || this.activity.protocolState == 2)) {
            this.activity.tipView.setVisibility(View.GONE);
            return;
        }
        // Unsigned protocols hide the tip when no VIP has been opened.
        if (this.activity.isOpenedVip) {
            this.activity.tipView.setText(this.activity.getString(R.string.protocol_list_adapter_text));
            this.activity.tipView.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.tipView.setVisibility(View.GONE);
    }

    @Override
    public Message doRequest() {
        // This is the same request the protocol list screen makes, used here only for signing
        // state.
        return new QuestionBankApi().getClassNotice(this.activity.hostActivity, this.activity.classId);
    }
}
