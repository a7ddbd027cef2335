/*
 * Password row of the personal center. The type passed at construction picks the flow, and guests
 * go to login first. Types 1 and 3 open NO08_SetAccountPwdActivity in TYPE_RESET mode with no
 * result expected. Any other type opens O18_ModifyBindActivity with the MODIFYPWD operateType and
 * request code 9.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.base.OperateTypeEnum;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.own.newActivity.NO08_SetAccountPwdActivity;

class PasswordClickListener implements android.view.View.OnClickListener {
	final O09_PersonalCenterActivity activity;
	private final int type;

    PasswordClickListener(O09_PersonalCenterActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		if(activity.appSession.isGuest(activity.hostActivity)){
			activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
		}else{
			// Any other value, for example 0 or 2, falls through to the modify-password branch.
			if(type == 3 || type == 1){
				Intent intent = new Intent(activity.hostActivity, NO08_SetAccountPwdActivity.class);
				intent.putExtra("type", NO08_SetAccountPwdActivity.TYPE_RESET);
				activity.startActivity(intent);
			}else{
				Intent intent = new Intent(activity.hostActivity, O18_ModifyBindActivity.class);
				intent.putExtra("operateType", OperateTypeEnum.MODIFYPWD.TYPEVALUE);
				activity.startActivityForResult(intent,9);
			}
		}
	}
}
