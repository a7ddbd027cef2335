package com.bravoza.library.methods.screen;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels.
 */
public class ScreenUtils {

	public int getScreenWidth(Context context) {
		// Read from the resources; this may differ from getWidth, which asks the default display.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public int getWidth(Activity activity) {
		return metrics(activity).widthPixels;
	}

	public int getHeight(Activity activity) {
		return metrics(activity).heightPixels;
	}

	/** The side of a square as wide as the screen. */
	public int getSize(Activity activity) {
		return getWidth(activity);
	}

	private DisplayMetrics metrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		// Fills a new DisplayMetrics on each call.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}
}
