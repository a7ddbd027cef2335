/*
 * Routes clicks on the account-bind screen to the owning activity, reading and writing its input
 * fields and password-visibility flag directly. One button submits the bind, two icons empty the
 * account or password field, one icon switches the password between masked and plain text, and
 * another opens the registration web page and closes this activity.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class AccountBindClickListener implements View.OnClickListener {

	final NO04_AccountBindActivity owner;

	AccountBindClickListener(NO04_AccountBindActivity par) {
		owner = par;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.no04_account_bind_activity_view:
				owner.submitBind();
				break;
			case R.id.clearAccountIcon:
				owner.accountInput.setText("");
				break;
			case R.id.clearPasswordIcon:
				// passwordVisible is read before it is flipped below, so true switches the field
				// to plain text and false masks it; each click alternates between the two.
				if (owner.passwordVisible) {
					owner.secretInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					owner.clearSecretIcon.setBackgroundResource(R.drawable.pwd_visible);
				} else {
					owner.secretInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
					owner.clearSecretIcon.setBackgroundResource(R.drawable.pwd_hide);
				}
				owner.passwordVisible = !owner.passwordVisible;
				owner.secretInput.postInvalidate();
				//切换后将EditText光标置于末尾;
				Editable etable = owner.secretInput.getText();
				if (etable != null) {
					Selection.setSelection(etable, etable.length());
				}
				break;
			case R.id.togglePasswordIcon:
				owner.secretInput.setText("");
				break;
			case R.id.resetPasswordButton:
				Intent intent = new Intent(owner.hostActivity, O04_PublicWebActivity.class);
				intent.putExtra("title", owner.getString(R.string.public_register));
				// The launching intent's "msg" extra is appended to the registration URL as it is;
				// if that extra is absent, getStringExtra returns null and concatenation appends
				// the text "null".
				intent.putExtra("url", new ApiConfig().urlRegisterPage + owner.getIntent().getStringExtra("msg"));
				intent.putExtra("type", 0);
				intent.putExtra("isRegis", true);
				owner.startActivity(intent);
				owner.finish();
				break;
		}
	}
}
