/*
 * Routes a click on the VIP question list screen according to the parent's protocolState. Any
 * state not handled in the switch does nothing.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.review.newActivity.NR03_SignProtocolActivity;

class VipQuesListClickListener implements View.OnClickListener {

	final VA01_VipQuesListActivity parent;

	VipQuesListClickListener(VA01_VipQuesListActivity parent) {
		this.parent = parent;
	}

	// -1: not logged in, 1: protocol still to be signed, 2: show the protocol list
	@Override
	public void onClick(View v) {
		switch (parent.protocolState) {
		case -1:
			this.parent.startActivity(new Intent(this.parent.hostActivity, NO01_UserLoginActivity.class));
			break;
		case 1:
			// The signing screen opens for the parent's product and protocol, with category 1 and
			// an empty class id.
			Intent intent = new Intent(this.parent.hostActivity, NR03_SignProtocolActivity.class);
			intent.putExtra("category", 1);
			intent.putExtra("myclassid", "");
			intent.putExtra("productId", this.parent.productId);
			intent.putExtra("protocolId", this.parent.protocolId);
			// FLAG_ACTIVITY_NEW_TASK starts the signing screen in a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.parent.startActivity(intent);
			break;
		case 2:
			this.parent.startActivity(new Intent(this.parent.hostActivity, VA10_VipProtocalListActivity.class));
			break;
		}
	}
}
