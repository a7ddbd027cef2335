// Stand-in for the libVLC wrapper's event.OnBrightness: a vertical swipe sets the window's brightness (0-100).
package org.videolan.libvlc.event;

import android.app.Activity;
import android.view.WindowManager;

public abstract class OnBrightness {
    private final Activity activity;
    private float brightness = -1f;

    public OnBrightness(Activity activity) {
        this.activity = activity;
    }

    /** Told the new brightness, 0-100. */
    public abstract void setBrightness(float brightness);

    public abstract boolean isPerformed();

    /** dy: finger movement in px since the last move; upwards (negative) brightens. */
    public void onMove(float dy) {
        if (!isPerformed()) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (brightness < 0f) {
            brightness = lp.screenBrightness < 0f ? 50f : lp.screenBrightness * 100f;
        }
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        brightness = Math.max(1f, Math.min(100f, brightness - dy * 100f / Math.max(1, height)));
        lp.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(lp);
        setBrightness(brightness);
    }

    /** Gives the window back its own brightness. */
    public void clear() {
        if (brightness >= 0f) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            activity.getWindow().setAttributes(lp);
        }
        brightness = -1f;
    }
}
