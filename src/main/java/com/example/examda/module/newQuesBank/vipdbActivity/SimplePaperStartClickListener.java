/*
 * Handles the start button of a VipPaperSimpleAdapter row. It first checks login and payment, then
 * routes by completedTf and paperMode, like the list adapter's start listener. It does not set
 * isDisplayAnalyze, so the exam screen gets no value for that extra from this listener.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.activity.NQ04_NewExActivity;
import com.example.examda.module.newQuesBank.activity.NQ09_NewExamActivity;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.entitys.VipPaperListEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.dialog.DialogHelper;

class SimplePaperStartClickListener implements View.OnClickListener {
    private final VipPaperListEntity entity;
    final VipPaperSimpleAdapter adapter;

    SimplePaperStartClickListener(VipPaperSimpleAdapter adapter, VipPaperListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // 判断是否登录
        if (adapter.activity.appSession.isNotLoggedIn(adapter.activity.hostActivity))
            adapter.activity.startActivity(new Intent(
                    adapter.activity.hostActivity, NO01_UserLoginActivity.class));
        else if (adapter.activity.isPay != 1)
            DialogHelper.showTypedDialog(adapter.activity.hostActivity, adapter.activity.buyClassStatus);
            // 判断是否完成
        else if (entity.getCompletedTf() == 0 || entity.getCompletedTf() == 2) {
            // Runs for completedTf 0 or 2. For any other value, openExamPaper receives the md5,
            // the paper id and true only when completedTf is 1.
            Intent intent = new Intent();
            // paperMode 2 opens NQ09_NewExamActivity; other modes open NQ04_NewExActivity.
            if (entity.getPaperMode() == 2)
                intent.setClass(adapter.activity.hostActivity, NQ09_NewExamActivity.class);
            else
                intent.setClass(adapter.activity.hostActivity, NQ04_NewExActivity.class);
            intent.putExtra("isVip", true);
            intent.putExtra("classId", adapter.activity.classId + "");
            intent.putExtra("objectId", entity.getPaperId());
            intent.putExtra("examFlag", ExamTypeEnum.VIPPAPER.TYPEVALUE);
            intent.putExtra("md5", entity.getMd5());
            adapter.activity.startActivity(intent);
        } else
            adapter.activity.openExamPaper(entity.getMd5(), entity.getPaperId(), entity.getCompletedTf() == 1);
    }
}
