/*
 * Opens NO01_UserLoginActivity for a result with request code 6544 and the "isHideVoucher" extra
 * set to true.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginClickListener implements OnClickListener{
	LoginClickListener(ShoppingListNetHandler activity) {
	super();
	this.activity = activity;
}

final ShoppingListNetHandler activity;

		@Override
		public void onClick(View v) {
			// The handler's activity field supplies both the activity that starts the login screen
			// and its hostActivity context.
			activity.activity.startActivityForResult(new Intent(activity.activity.hostActivity, NO01_UserLoginActivity.class).putExtra("isHideVoucher", true), 6544);
			
		}

}
