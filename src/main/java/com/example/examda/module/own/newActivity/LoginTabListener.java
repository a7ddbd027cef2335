/*
 * Switches the login screen between its two tabs. The account tab shows a freshly built
 * AccountInputFragment each time, and the SMS tab reuses the activity's loginHelper fragment. The
 * selected radio gets the red background and the other is reset to white; other ids are ignored.
 */
package com.example.examda.module.own.newActivity;

import android.widget.RadioGroup;

import com.example.examda.R;

class LoginTabListener implements RadioGroup.OnCheckedChangeListener {

	final NO01_UserLoginActivity owner;

	LoginTabListener(NO01_UserLoginActivity par) {
		owner = par;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		switch (id) {
			case R.id.loginRadio:
				owner.showFragment(new AccountInputFragment());
				owner.loginRadio.setBackgroundColor(owner.getResources().getColor(R.color.question_red_bg));
				owner.smsRadio.setBackgroundColor(owner.getResources().getColor(R.color.white));
				break;
			case R.id.smsRadio:
				owner.showFragment(owner.loginHelper);

				owner.smsRadio.setBackgroundColor(owner.getResources().getColor(R.color.question_red_bg));
				owner.loginRadio.setBackgroundColor(owner.getResources().getColor(R.color.white));
				break;
		}
	}
}
