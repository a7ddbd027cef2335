/*
 * Handles the detail button of a VipPaperListAdapter row. It checks login, then payment, then
 * whether the paper has an md5 key, in that order. All state comes from the adapter's activity:
 * session, isPay, buyClassStatus and classId. With a key it opens NQ04_NewExActivity with analysis
 * shown; without one it asks the activity to request the paper again.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.VipPaperListEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.dialog.DialogHelper;

class PaperDetailClickListener implements View.OnClickListener {
    private final VipPaperListEntity entity;
    final VipPaperListAdapter adapter;

    PaperDetailClickListener(VipPaperListAdapter adapter, VipPaperListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Checks stop at the first match. A logged-out user goes to login, and isPay other than 1
        // shows the purchase dialog typed by buyClassStatus, so only logged-in users with isPay 1
        // reach the paper.
        if (adapter.activity.appSession.isNotLoggedIn(adapter.activity.hostActivity))
            adapter.activity.startActivity(new Intent(
                    adapter.activity.hostActivity, NO01_UserLoginActivity.class));
        else if (adapter.activity.isPay != 1)
            DialogHelper.showTypedDialog(adapter.activity.hostActivity, adapter.activity.buyClassStatus);
        else if (!TextUtils.isEmpty(entity.getMd5()) && !entity.getMd5().equals("null")) {
            // Reached only when md5 is non-empty and is not the literal text "null". Otherwise the
            // else branch calls requestPaperList with the paper id and the fixed arguments 0, 0,
            // 1, false, true.
            Intent intent = new Intent();
            intent.setClass(adapter.activity.hostActivity, NQ04_NewExActivity.class);
            // classId is sent as a String built by concatenation, so the receiving screen must
            // read it as a String extra.
            intent.putExtra("classId", adapter.activity.classId + "");
            intent.putExtra("objectId", entity.getPaperId());
            intent.putExtra("examFlag", ExamTypeEnum.VIPPAPER.TYPEVALUE);
            intent.putExtra("md5", entity.getMd5());
            intent.putExtra("isDisplayAnalyze", true);
            adapter.activity.startActivity(intent);
        } else
            adapter.activity.requestPaperList(entity.getPaperId(), 0, 0, 1, false, true);
    }
}
