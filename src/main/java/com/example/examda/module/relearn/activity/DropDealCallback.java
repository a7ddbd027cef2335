/*
 * Network callback behind the drop action. It shows a loading dialog, then calls
 * RelearnApi.cancelDownload with the intent's "id" extra. On success it shows a dialog whose
 * button ends the activity with RESULT_OK, and on failure it shows the reply's text. The dialog is
 * kept in the activity's loadingDialog field.
 */
package com.example.examda.module.relearn.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.relearn.api.RelearnApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class DropDealCallback extends NetworkCallback {

	final RL02_DropDealActivity activity;
	
	DropDealCallback(RL02_DropDealActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.doing_submit, false);
	}
	
	@Override
	public void onFinish() {
		// Relies on onStart having run first, because onStart is what assigns loadingDialog.
		activity.loadingDialog.dismiss();
	}
	
	@Override
	public Message doRequest() {
		RelearnApi api = new RelearnApi();
		return api.cancelDownload(activity.hostActivity, activity.getIntent().getStringExtra("id"));
	}
	
	@Override
	public void onSuccess(Message msg) {
		DialogHelper.showOneButtonRes(activity.hostActivity, R.string.oper_success, activity.getString(R.string.oper_success_tips), R.string.done,
				new DropDealConfirmListener(this));
	}
	
	@Override
	public void onFailure(Message msg) {
		// msg.obj is cast to String, so a failure Message must carry a String or null there.
		DialogHelper.showOneButtonRes(activity.hostActivity, R.string.oper_fail, (String) msg.obj, R.string.done, null);
	}

}
