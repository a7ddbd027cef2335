/*
 * Click handler for a child class tab on the VIP list. It opens the subject list for that child
 * class, or the login screen when no member info is stored. Every extra is read from the
 * ClassInfoEntity captured when the listener was built.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ClassInfoEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class TabSubjectClickListener implements View.OnClickListener {
    final VA01_VipQuesListActivity activity;
    private final ClassInfoEntity classItem;

    TabSubjectClickListener(VA01_VipQuesListActivity activity, ClassInfoEntity item) {
        this.activity = activity;
        this.classItem = item;
    }

    public void onClick(View v) {
        // When no member info is stored the login screen opens; otherwise the child class's pay,
        // exam type and purchase flags are passed on.
        if (this.activity.appSession.isMemberInfoEmpty(this.activity.hostActivity)) {
            this.activity.startActivity(new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class));
        } else {
            // The child class id and name are sent under the keys classId and className, not under
            // separate child keys.
            this.activity.startActivity(new Intent(this.activity.hostActivity, VA03_TabSubjectListActivity.class).putExtra("isPay", this.classItem.getIsPay()).putExtra("classId", this.classItem.getClassChildId()).putExtra("className", this.classItem.getClassChildName()).putExtra("isYati", this.classItem.getIsYaTi()).putExtra("isZhenTi", this.classItem.getIsZhenTi()).putExtra("buyClassStatus", this.classItem.getBuyClassStatus()));
        }
    }
}
