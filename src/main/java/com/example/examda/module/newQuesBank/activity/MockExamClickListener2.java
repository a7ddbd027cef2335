package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.view.dialog.PremiumDialogHelper;

/**
 * Opens the mock exam paper for one child row, when the screen holds bought classes
 * (locked), or else offers the purchase.
 */
class MockExamClickListener2 implements View.OnClickListener {
    final SpecialisedExpandableAdapter owner;

    private final int groupIndex;
    private final int childIndex;

    MockExamClickListener2(SpecialisedExpandableAdapter owner, int groupIndex, int childIndex) {
        this.owner = owner;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View v) {
        // Only bought classes may open the paper; every other state goes to the premium dialog.
        if (owner.activity.locked) {
            Intent intent = new Intent(owner.activity.hostActivity, NQ07_MockExamActivity.class);
            intent.putExtra("spe", true);
            // 获取对应的模拟考卷id
            intent.putExtra("objectId", owner.activity.salesParents.get(groupIndex).getSalesClassList()
                    .get(childIndex).getObjectId());
            // 跳转到模拟考卷界面
            intent.putExtra("classId", owner.activity.classId);
            owner.activity.startActivity(intent);
        } else {
            PremiumDialogHelper
                    .showPremiumDialog(owner.activity.hostActivity, new ConfirmClickListener(this));
        }
    }
}
