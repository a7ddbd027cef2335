/*
 * Crash listener that restarts the entry activity after an ordinary crash; in every case it logs
 * out and ends the process. onError sets a flag when the log text mentions a service start
 * failure. The next onCrash clears that flag and skips the restart. Any other error text is logged
 * under the NetworkingService tag.
 */
package com.example.examda.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.manager.AppManager;
import com.bravoza.library.crash.CrashListener;

class CrashCallback implements CrashListener {
	CrashCallback(CrashApplication ptrCrashApplication) {
		application = ptrCrashApplication;
	}

	final CrashApplication application;

	@Override
	public void onError(String logText) {
		if (logText != null && logText.contains("Unable to start service")) {
			this.serviceStartFailed = true;
		} else {
			Log.e("NetworkingService", logText);
		}
	}

	@Override
	public void onCrash() {
		if (this.serviceStartFailed) {
			this.serviceStartFailed = false;
		} else {
			// restart the app one second after the process is killed
			Intent intent = new Intent(this.application.getApplicationContext(), E01_AccessActivity.class);
			// FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0 for this
			// activity.
			PendingIntent pendingIntent = PendingIntent.getActivity(this.application.getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager alarmManager = (AlarmManager) this.application.getSystemService(Context.ALARM_SERVICE);
			// An RTC alarm relaunches the access activity one second after
			// exit.
			alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
		}
		// Logout runs in both branches, before the process is killed.
		AppManager.getInstance().logout(application.getApplicationContext());
		Process.killProcess(Process.myPid());
		System.gc();
		System.runFinalization();
		System.exit(0);
	}

	/**
	 * Set by onError, then read and reset by onCrash.
	 */
	private boolean serviceStartFailed;
}
