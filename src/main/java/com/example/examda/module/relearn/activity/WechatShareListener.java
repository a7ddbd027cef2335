/*
 * Click handler that opens customer service through ShareHelper. It passes the host activity, 2
 * and the customer_service string, with null for the last two arguments.
 */
package com.example.examda.module.relearn.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

class WechatShareListener implements View.OnClickListener {

	final RL02_DropDealActivity activity;
	
	WechatShareListener(RL02_DropDealActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		new ShareHelper().openCustomerService(activity.hostActivity, 2, activity.getString(R.string.customer_service), null, null);
	}

}
