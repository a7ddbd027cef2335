/*
 * Starts the checks that follow a login: a push-id report on a new thread, then one network task
 * chosen by the stored member. A visitor gets FailExitTask; anyone else gets CheckAccountTask with
 * the given flag, which decides whether a failure looks at the account state. The static
 * progressDialog is shared so that each task can show and dismiss the same loading dialog.
 */
package com.example.examda.module.own.security;

import android.app.Activity;

import com.example.examda.application.CrashApplication;
import com.example.examda.manager.AppManager;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;

public class LoginChecker {

	static LoadingDialog progressDialog;
	
	/**
	 * 登录逻辑验证
	 * @param activity
	 * @param flag	进程登录验证
	 */
	public static void checkLogin(Activity activity,boolean flag){
		AppManager mAppManager = AppManager.getInstance();

		HttpRequest httpRequest = new HttpRequest();


		CrashApplication.getInstance().getNetworkService();
		new Thread(new DeviceReportTask(mAppManager, activity)).start();

		if (!mAppManager.isMemberInfoEmpty(activity) && mAppManager.getMemberInfo(activity).isVisitor()) {
			httpRequest.execute(3, new FailExitTask(activity));
		} else {
			httpRequest.execute(1, new CheckAccountTask(activity, flag));
		}
	}


}
