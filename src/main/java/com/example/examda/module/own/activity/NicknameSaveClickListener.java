/*
 * Save button of the nickname screen, and the gate for the update request. It does nothing when
 * the trimmed text equals the session user's nickname. An empty entry or a guest session gets a
 * toast instead. Only a changed, non-empty entry from a signed-in user runs requestListener as
 * request 1.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class NicknameSaveClickListener implements android.view.View.OnClickListener {
	final O10_ChangeNicknameActivity activity;

    NicknameSaveClickListener(O10_ChangeNicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The comparison is on trimmed text, so an entry of " Bob " against a stored "Bob" counts
		// as unchanged and sends nothing.
		if(!activity.nicknameEdit.getText().toString().trim().equals(activity.appSession.getUser(activity.hostActivity).getNickname())){
			if(activity.nicknameEdit.getText().toString().trim().equals("")){
				ToastUtil.show(activity.hostActivity, R.string.tm_nickname_null_tips);
			}else{
				if(activity.appSession.isGuest(activity.hostActivity)){
					ToastUtil.show(activity.hostActivity, R.string.tm_nickname_tips);
				}else{
					activity.networkManager.execute(1, activity.requestListener);
				}
			}
		}
	}
}
