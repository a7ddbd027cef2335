/*
 * Click handler for the lottery entry: it records an analytics event, then sends a user who needs
 * to log in to the login screen and everyone else to the public web screen with the raffle URL.
 */
package com.example.examda.module.integral.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.api.ApiConfig;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.umeng.analytics.MobclickAgent;

/**抽奖点击事件处理*/
class LotteryClickListener implements View.OnClickListener{

	/**外部类对象*/
    final I02_integralDetails details;

    LotteryClickListener(I02_integralDetails details)
    {
        this.details = details;
    }

	@Override
	public void onClick(View v) {
		// The event is logged on every click, before the login check.
		MobclickAgent.onEvent(details.hostActivity,"point_lottery");//友盟统计
		if (details.appSession.needsLogin(details.hostActivity))
		{
			details.startActivity(new Intent(details.hostActivity, NO01_UserLoginActivity.class));
		}
		else
		{
			ApiConfig config = new ApiConfig();
			Intent intent = new Intent(details.hostActivity,O04_PublicWebActivity.class);
			// The title is left empty here; type 0 matches what the explanation page passes.
			intent.putExtra("title", "");
			intent.putExtra("url", config.urlAppRaffle);
			intent.putExtra("type", 0);
			details.startActivity(intent);
		}
	}

}
