/*
 * Mobile binding row; guests go to login. A signed-in user with no mobile bound opens
 * NO05_ModifyBindActivity, and one with a mobile already bound opens
 * NO06_ChangeModifyBindActivity.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.own.newActivity.NO05_ModifyBindActivity;
import com.example.examda.module.own.newActivity.NO06_ChangeModifyBindActivity;

class ModifyBindClickListener implements android.view.View.OnClickListener {
	final O09_PersonalCenterActivity activity;

    ModifyBindClickListener(O09_PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.appSession.isGuest(activity.hostActivity)){
			activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
		}else{
			Intent intent = null;
			if(!activity.appSession.getUser(activity.hostActivity).isMobileBound()){
				intent = new Intent(activity.hostActivity, NO05_ModifyBindActivity.class);
			}else{
				intent = new Intent(activity.hostActivity, NO06_ChangeModifyBindActivity.class);
			}
			// Both targets use request code 7, so the personal center's result handling cannot
			// tell them apart by code alone.
			activity.startActivityForResult(intent, 7);
		}
	}
}
