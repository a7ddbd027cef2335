/*
 * Application subclass that sets up third-party SDKs at process start, then keeps a static handle
 * to itself and its NetworkService and installs a crash listener. Push starts only when the user
 * session has it enabled. getInstance returns null until onCreate has run.
 */
package com.example.examda.application;

import android.app.Application;

import cn.xiaoneng.l.c;

import com.baidu.mapapi.SDKInitializer;
import com.example.examda.manager.UserSession;
import com.igexin.sdk.PushManager;
import com.bravoza.library.crash.CrashHandler;
import com.bravoza.library.methods.networking.NetworkService;

public class CrashApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		c.a().a(getApplicationContext(), "YOUR_SITE_ID", "YOUR_SDK_KEY");//	初始化小能
		c.a().a(false);
		SDKInitializer.initialize(this);

		if (UserSession.getInstance(this).isPushEnabled())
			PushManager.getInstance().initialize(this);
		instance = this;
		networkService = new NetworkService(instance);
		// CrashCallback receives this application so it can schedule a restart and log out when a
		// crash happens.
		CrashHandler.getInstance().setCrashListener(new CrashCallback(this));
	}

	public static CrashApplication getInstance() {
		return instance;
	}

	private static CrashApplication instance = null;
	private NetworkService networkService;

	public NetworkService getNetworkService() {
		return networkService;
	}
}
