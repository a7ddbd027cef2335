/*
 * Network callback that reads protocol counts for the activity's class and records on the open-VIP
 * activity which agreement mode applies. More than one protocol sets agreementType 1 and an int
 * vipId. Exactly one sets agreementType 0 and a text productId. Failures are ignored, so the
 * activity keeps its earlier values.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;

import com.example.examda.api.QuestionBankApi;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Map;

class ProtocolCountTask extends NetworkCallback {
    final VA02_NewOpenVipListActivity activity;

    ProtocolCountTask(VA02_NewOpenVipListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Message msg) {
    }

    @Override
    public void onSuccess(Message msg) {
        int objectId = 0;
        Map<String, Object> protocolItems = (Map) msg.obj;
        if (protocolItems != null && protocolItems.size() > 0) {
            // A missing protocolCount counts as 0, which changes nothing on the activity. Values
            // are cast to Integer, so the map has to hold them as Integer.
            int protocolCount = protocolItems.containsKey("protocolCount") ? ((Integer) protocolItems.get("protocolCount")).intValue() : 0;
            if (protocolCount > 1) {
                this.activity.agreementType = 1;
                if (protocolItems.containsKey("objectId")) {
                    // vipId falls back to 0 when the map has no objectId.
                    objectId = ((Integer) protocolItems.get("objectId")).intValue();
                }
                this.activity.vipId = objectId;
            } else if (protocolCount == 1) {
                this.activity.agreementType = 0;
                String idText = "";
                if (protocolItems.containsKey("objectId")) {
                    // Concatenation with "" turns the id into text, e.g. 42 becomes "42", and a
                    // null value becomes "null".
                    idText = "" + protocolItems.get("objectId");
                }
                this.activity.productId = idText;
            }
        }
    }

    @Override
    public Message doRequest() {
        return new QuestionBankApi().getClassItems(this.activity.hostActivity, this.activity.classId);
    }
}
