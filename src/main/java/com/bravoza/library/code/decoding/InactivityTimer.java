package com.bravoza.library.code.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanning screen after five minutes without a scan, to spare the battery.
 */
public class InactivityTimer {

	private static final long INACTIVITY_DELAY = 5 * 60 * 1000L;

	/**
	 * Bound to the main looper, so finish runs on the UI thread whichever thread made the timer.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finish;

	public InactivityTimer(final Activity activity) {
		finish = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		onActivity();
	}

	/** Starts the five minutes again. */
	public void onActivity() {
		// Removed first, so only one finish is ever pending.
		handler.removeCallbacks(finish);
		handler.postDelayed(finish, INACTIVITY_DELAY);
	}

	/**
	 * Call when the screen closes. Otherwise the pending runnable holds the activity for up to
	 * five minutes.
	 */
	public void shutdown() {
		handler.removeCallbacks(finish);
	}
}
