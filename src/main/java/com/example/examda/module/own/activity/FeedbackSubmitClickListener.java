/*
 * Validates the feedback form when submit is tapped and starts the image upload. A user who needs
 * login is sent to the login screen instead. Non-empty content with a contact that is an email, a
 * mobile number or numeric is accepted. An empty contact is also accepted and replaced by the
 * account email. Either way the contact goes into textBuffer and uploadImages runs; any other
 * input shows an error dialog.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.util.InputValidator;

/**
 * 提交反馈
 * 
 */
class FeedbackSubmitClickListener implements View.OnClickListener
{
	final O06_FeedbackActivity activity;

	FeedbackSubmitClickListener(O06_FeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// 未登录
		if (activity.appSession.needsLogin(activity.hostActivity))
		{
			activity.startActivity(new Intent(activity.hostActivity,
					NO01_UserLoginActivity.class));

		}
		else if (!activity.contentEdit.getText().toString().equals(""))
		{
			// This branch is reached only with non-empty content, which is compared untrimmed, so
			// whitespace alone counts as content; the contact is trimmed for each of the three
			// checks.
			if (new InputValidator().isEmail(activity.contactEdit
					.getText().toString().trim())
					|| new InputValidator().isMobile(activity.contactEdit.getText()
							.toString().trim())
					|| new InputValidator().isNumeric(activity.contactEdit.getText()
							.toString().trim()))
			{
				// 联系方式保存下来
				activity.textBuffer = activity.contactEdit.getText()
						.toString();
				// The stored contact is the untrimmed field text, even though the checks used the
				// trimmed value.
				activity.uploadImages();
			}
			else if (TextUtils.isEmpty(activity.contactEdit.getText()
					.toString()))
			{
				// 联系方式为空时使用账号信息
				activity.textBuffer = activity.appSession
						.getUser(activity.hostActivity).getEmail();
				// The empty-contact branch is reached only after all three format checks reject
				// the value.
				activity.uploadImages();
			}
			else
			{
				// The contact is present but matches none of the accepted formats.
				DialogHelper.showOneButton(activity.hostActivity, "",
						activity.getString(R.string.feedback_submit_click_listener_dialog_message_2),
						activity.getString(R.string.common_dialog_button), null);
			}
		}
		else
		{
			// The feedback content is empty.
			DialogHelper.showOneButtonRes(activity.hostActivity,
					R.string.common_dialog_title, activity.getString(R.string.feedback_submit_click_listener_dialog_message),
					R.string.common_dialog_button, null);
		}
	}
}
