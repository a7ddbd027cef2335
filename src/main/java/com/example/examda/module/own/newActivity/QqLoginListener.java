/*
 * Receives the result of the QQ authorization started by LoginClickListener. A null or empty JSON
 * response, an error and a cancel all show the same failure toast. Any other response has its
 * openid and access_token copied into the activity's username and password, with the token field
 * set to "qq", and request type 4 runs with the activity's shared callback.
 */
package com.example.examda.module.own.newActivity;

import org.json.JSONObject;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqLoginListener implements IUiListener {

	final LoginClickListener owner;

	QqLoginListener(LoginClickListener par) {
		owner = par;
	}

	@Override
	public void onComplete(Object response) {
		if (response == null) {
			ToastUtil.showToastById(owner.owner.hostActivity, R.string.getqq_accountinfo_fail);
		}else{
			JSONObject jsonObject=(JSONObject) response;
			if(jsonObject != null && jsonObject.length() == 0){
				ToastUtil.showToastById(owner.owner.hostActivity, R.string.getqq_accountinfo_fail);
			}else{
				bindQqAccount((JSONObject) response);
			}
		}
	}

	@Override
	public void onError(UiError error) {
		ToastUtil.showToast(owner.owner.hostActivity, owner.owner.getString(R.string.getqq_accountinfo_fail));
	}

	@Override
	public void onCancel() {
		ToastUtil.showToast(owner.owner.hostActivity, owner.owner.getString(R.string.getqq_accountinfo_fail));
	}

	protected void bindQqAccount(JSONObject obj) {
		// optString returns an empty string for a missing key, so absent fields are sent as empty
		// values.
		owner.owner.username = obj.optString("openid");
		owner.owner.password = obj.optString("access_token");
		owner.owner.token = "qq";
		owner.owner.networkManager.execute(4, owner.owner.requestCallback);
	}
}
