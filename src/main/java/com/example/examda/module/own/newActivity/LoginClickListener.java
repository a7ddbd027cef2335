/*
 * Dispatches clicks on the login screen: one label shows or hides the tab bar, and three buttons
 * start a third-party login. Before each third-party login it records a request number in the
 * activity's pendingRequest. The WeChat and QQ paths first check that the app is installed and
 * show a tip dialog instead if it is not. The QQ path passes a QqLoginListener that reaches the
 * activity through this listener.
 */
package com.example.examda.module.own.newActivity;

import android.content.Context;
import android.view.View;

import com.example.examda.R;
import com.example.examda.util.ImageCompressor;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.wxapi.ShareHelper;

class LoginClickListener implements View.OnClickListener {

	final NO01_UserLoginActivity owner;

	LoginClickListener(NO01_UserLoginActivity par) {
		owner = par;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.resetAccountLabel:
				// Only GONE becomes VISIBLE; a bar that is VISIBLE or INVISIBLE becomes GONE.
				if(owner.tabBar.getVisibility()==View.GONE){
					owner.tabBar.setVisibility(View.VISIBLE);
				}else{
					owner.tabBar.setVisibility(View.GONE);
				}

				break;
			case R.id.weChatButton:
				if(!new ImageCompressor().isWeChatInstalled(owner.hostActivity)){
					DialogHelper.showOneButtonRes(owner.hostActivity, R.string.dialog_tip, owner.getString(R.string.install_wechat), R.string.dialog_button_ok, null);
				}else{
					owner.pendingRequest = 1192993;
					new ShareHelper().loginWeChat(owner.hostActivity);
				}
				break;
			case R.id.sinaButton:
				// No install check on this path; the login goes through the activity's
				// thirdPartyLogin object.
				owner.pendingRequest = 1192994;
				owner.thirdPartyLogin.login();
				break;
			case R.id.tencentButton:
				if(!new ImageCompressor().isQqInstalled(owner.hostActivity)){
					DialogHelper.showOneButtonRes(owner.hostActivity, R.string.dialog_tip, owner.getString(R.string.install_qq), R.string.dialog_button_ok, null);
				}else{
					owner.pendingRequest = 1192995;
					owner.appSession.getTencentAuth((Context) owner.hostActivity).a(owner.hostActivity, "all", new QqLoginListener(this));
				}
				break;
		}
	}
}
