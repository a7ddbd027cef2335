/*
 * Stops double-tap zoom by consuming any touch-down that comes within 300 ms of the previous one;
 * every other event reaches the normal WebView handling.
 */
package com.bravoza.library.view.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that doesn't zoom on a double tap: the second tap of a quick pair is dropped.
 */
public class BanDoubleClickWebView extends WebView {

	private static final long DOUBLE_TAP_TIMEOUT = 300;

	private long lastDown;

	public BanDoubleClickWebView(Context context) {
		super(context);
	}

	public BanDoubleClickWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BanDoubleClickWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			long time = event.getEventTime();
			// Downs at 1000 and 1200 ms differ by 200, under 300, so the second is consumed.
			boolean second = time - lastDown < DOUBLE_TAP_TIMEOUT;
			// Stored even for a consumed down, so a quick third tap is consumed as well.
			lastDown = time;
			if (second) {
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
