/*
 * Click handler that logs "user_msg_center" and opens O14_MsgCenter, with no login check.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O14_MsgCenter;
import com.umeng.analytics.MobclickAgent;

class MsgCenterClickListener implements View.OnClickListener {
	final NO09_MyPronActivity activity;

	MsgCenterClickListener(NO09_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity.hostActivity, "user_msg_center");
		activity.startActivity(new Intent(activity.hostActivity, O14_MsgCenter.class));
	}
}
