/*
 * Opens NR04_ProtocolActivity for the protocol that NR03_SignProtocolActivity is showing, passing
 * that activity's ids as intent extras.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

/**
 * 查看协议
 */
class OpenProtocolClickListener implements View.OnClickListener {

    final NR03_SignProtocolActivity activity;

    /**
     * 构造函数
     */
    OpenProtocolClickListener(NR03_SignProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.hostActivity, NR04_ProtocolActivity.class);
        // The keys are plain strings, so renaming one here means changing the code that reads it
        // on the receiving side; type is always 0 from this listener.
        intent.putExtra("category", activity.category);
        intent.putExtra("myclassid", activity.myClassId);
        intent.putExtra("productId", activity.productId);
        intent.putExtra("protocolId", activity.protocolId);
        intent.putExtra("type", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
