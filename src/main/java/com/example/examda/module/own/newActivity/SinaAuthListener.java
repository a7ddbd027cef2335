/*
 * Weibo authorization callback for the login activity: it copies two values from the auth result
 * into username and password, sets the token field to "sina", and runs request type 4.
 */
package com.example.examda.module.own.newActivity;

import android.app.Activity;

import com.example.examda.wxapi.WeiboAuthHelper;

class SinaAuthListener extends WeiboAuthHelper {
	final NO01_UserLoginActivity owner;
	SinaAuthListener(NO01_UserLoginActivity par,Activity str) {
		super(str);
		owner=par;
	}

	@Override
	public void onAuthComplete(com.sina.weibo.sdk.a.b value) {
		owner.username = value.b();
		owner.password = value.c();
		owner.token = "sina";
		owner.networkManager.execute(4, owner.requestCallback);
	}

}
