/*
 * A single click listener shared by the account input fragment's buttons. It dispatches on view id
 * to clear a field, toggle password visibility, submit, or open the privacy page.
 */
package com.example.examda.module.own.newActivity;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.example.examda.R;

class PasswordToggleClickListener implements View.OnClickListener {
	final AccountInputFragment holder;

	PasswordToggleClickListener(AccountInputFragment holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 清空第一输入框内容
			case R.id.iv_clear_account:
				holder.accountInput.setText("");
				break;
			// 清空第二输入框内容(密码)
			case R.id.iv_clear_password:
				holder.secondInput.setText("");
				break;
			// 密码可见或者不可见
			case R.id.account_input_fragment_clear_third_button:
				// When enabled is true, this click shows the text in plain form and sets the
				// selected eye icon; otherwise it masks the text again. The flag flips after
				// either branch, so clicks alternate.
				if (holder.enabled) {
					holder.secondInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					holder.clearThirdButton.setBackgroundResource(R.drawable.login_eye_sel);
				} else {
					holder.secondInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
					holder.clearThirdButton.setBackgroundResource(R.drawable.login_eye);
				}
				holder.enabled = !holder.enabled;
				holder.secondInput.postInvalidate();

				// Moves the caret to the end of the text after the transformation change.
				CharSequence text = holder.secondInput.getText();
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, text.length());
				}
				break;
			// 提交
			case R.id.tv_retrieve_password:
				holder.submitAccount();
				break;
			case R.id.tv_private_rule:
				holder.openPrivacyPage();
				break;
			default:
				break;
		}
	}
}
