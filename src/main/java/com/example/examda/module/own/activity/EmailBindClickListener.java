/*
 * Email row of the personal center; guests go to login. For a signed-in user it opens
 * O18_ModifyBindActivity with an operateType taken from the session user: MODIFYEMAIL if an email
 * is already bound, BINDEMAIL if not. It uses request code 8 so the result returns to the personal
 * center.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.base.OperateTypeEnum;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class EmailBindClickListener implements android.view.View.OnClickListener {
	final O09_PersonalCenterActivity activity;

    EmailBindClickListener(O09_PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.appSession.isGuest(activity.hostActivity)){
			activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
		}else{
			Intent intent = new Intent(activity.hostActivity, O18_ModifyBindActivity.class);
			if(activity.appSession.getUser(activity.hostActivity).isEmailBound()){
				intent.putExtra("operateType", OperateTypeEnum.MODIFYEMAIL.TYPEVALUE);
			}else{
				intent.putExtra("operateType", OperateTypeEnum.BINDEMAIL.TYPEVALUE);
			}
			activity.startActivityForResult(intent,8);
		}
		
	}
}
