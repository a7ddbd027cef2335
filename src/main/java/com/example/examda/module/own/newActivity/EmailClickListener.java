/*
 * Routes clicks on the NO07 email screen by view id. The edit icon clears the code, the send
 * button requests a code and the submit view submits the change; any other id does nothing.
 */
package com.example.examda.module.own.newActivity;

import android.view.View;

import com.example.examda.R;

class EmailClickListener implements View.OnClickListener{

    final NO07_ChangeModifyEmailActivity activity;

    EmailClickListener(NO07_ChangeModifyEmailActivity activity) {    	
        this.activity = activity;
    }


	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.editAccountIcon:
			activity.clearCode();
			break;
		case R.id.sendCodeButton:
			// 发送验证码
			activity.sendCode();
			break;
		case R.id.no07_change_modify_email_activity_view:
			activity.submitChange();
			break;
		default:
			break;
		}
		
	}
	
	
	
}
