/*
 * Reads the screen density from the default display and converts dp values to whole pixels using
 * the system display metrics.
 */
package com.example.examda.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtil {

	public static float getDensity(Context context) {
		// The value stays 0 if the window service or display lookup throws, so callers have to
		// handle a zero density.
		float density = 0;
		try {
			Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			density = dm.density;
		} catch (Exception e) {
		}
		return density;		
	}

	/**
	 * 
	 * @param dp
	 * @return int px
	 */
	public static int dpToPx(float dp) {
		int intpx = 0;
		// The cast truncates. At density 1.5, 3 dp gives 4.5 and returns 4.
		intpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
		return intpx;
	}
}
