/*
 * Starts the VIP list screen from the stored context, then dismisses the shared current dialog.
 * The screen is started before the dismiss, and the dialog closes whichever screen opens.
 */
package com.example.examda.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.newQuesBank.vipdbActivity.VA02_NewOpenVipListActivity;

class OpenVipListener implements OnClickListener {
	private final Context context;
	OpenVipListener(Context context) {
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(context, VA02_NewOpenVipListActivity.class));
		DialogHelper.currentDialog.dismiss();
	}
}
