/*
 * Third-party account row; guests go to login. A signed-in user opens O19_TrdPartyBindActivity
 * with three boolean binding flags read from the session user. It uses request code 10 so the
 * result returns to the personal center.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ThirdPartyBindClickListener implements android.view.View.OnClickListener {
	final O09_PersonalCenterActivity activity;

    ThirdPartyBindClickListener(O09_PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.appSession.isGuest(activity.hostActivity)){
			activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
		}else{
			Intent intent = new Intent(activity.hostActivity, O19_TrdPartyBindActivity.class);
			// Each flag is read from the session user at click time, so the target screen gets the
			// binding state as it is now.
			intent.putExtra("isBindSina", activity.appSession.getUser(activity.hostActivity).isBindSina());
			intent.putExtra("isBindQq", activity.appSession.getUser(activity.hostActivity).isBindQq());
			intent.putExtra("isBindWechat", activity.appSession.getUser(activity.hostActivity).isBindWechat());
			activity.startActivityForResult(intent,10);
		}
	}
}
