/*
 * Network callback that loads the class's protocol list into the protocol screen. onStart shows
 * loading, and a success stores the list on the activity and refreshes the adapter. A failure and
 * an empty list both show a retry view, each with its own image and text.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.module.newQuesBank.entitys.ProductPurchaseEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class ProtocolListTask extends NetworkCallback {
    final VA10_VipProtocalListActivity activity;

    ProtocolListTask(VA10_VipProtocalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading();
    }

    @Override
    public void onFailure(Message msg) {
        this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), this.activity.getString(R.string.common_error_3), this.activity.requestCallback, true);
    }

    @Override
    public void onSuccess(Message msg) {
        // The activity's list is replaced before the empty check, so the adapter sees the new,
        // possibly null, list even when the error view appears.
        this.activity.protocolList = (List<ProductPurchaseEntity>) msg.obj;
        if (this.activity.protocolList == null || this.activity.protocolList.size() == 0) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4), this.activity.requestCallback, true);
            return;
        }
        this.activity.showContent();
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public Message doRequest() {
        return new QuestionBankApi().getClassNotice(this.activity.hostActivity, this.activity.classId);
    }
}
