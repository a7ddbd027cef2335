package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.manager.UserSession;
import com.example.examda.module.own.activity.O09_PersonalCenterActivity;

class PayOrCenterClickListener implements View.OnClickListener
{
    final P03_PaymentSuccessReminderActivity activity;


    PayOrCenterClickListener(P03_PaymentSuccessReminderActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * Acts only when member info is stored, that is when a user is signed in. Role types 1 and 3
     * go to the password page and all other roles go to the personal center.
     */
    public void onClick(View view)
    {
        int roleType;
        boolean memberInfoEmpty;
        roleType = UserSession.getInstance(activity.hostActivity).getRoleType();
        memberInfoEmpty = activity.appSession.isMemberInfoEmpty(activity.hostActivity);
        if(!memberInfoEmpty)
        {
            if(UserSession.getInstance(activity.hostActivity).getRoleType() != 1 && UserSession.getInstance(activity.hostActivity).getRoleType() != 3)
            {
                // Request code 1542 identifies this result in the activity's onActivityResult.
                activity.startActivityForResult(new Intent(activity.hostActivity, O09_PersonalCenterActivity.class), 1542);
            } else
            {
                activity.openSetPasswordPage(roleType);
            }
        }
        return;
    }
}
