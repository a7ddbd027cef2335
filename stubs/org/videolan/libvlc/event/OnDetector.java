// Stand-in for the libVLC wrapper's event.OnDetector: turns touches into tap, double tap and swipe channels (seek, brightness, volume).
package org.videolan.libvlc.event;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class OnDetector implements View.OnTouchListener {
    /** Horizontal swipe. */
    public static final int CHANNEL_SEEK = 43777;
    /** Vertical swipe on the left half. */
    public static final int CHANNEL_BRIGHTNESS = 43778;
    /** Vertical swipe on the right half. */
    public static final int CHANNEL_VOLUME = 43779;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable singleTap = new Runnable() {
        public void run() {
            tapPending = false;
            onClick();
        }
    };
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private int channel;
    private boolean tapPending;
    private long lastTapTime;

    public OnDetector() {
    }

    public abstract void onClick();

    public abstract void onDoubleClick();

    public abstract void slippageDown(MotionEvent event);

    /** xDiff, yDiff: movement since the finger went down. */
    public abstract void slippageUp(int channel, MotionEvent event, float xDiff, float yDiff);

    /** xDistance, yDistance: movement since the last move. */
    public abstract void slippageMove(int channel, MotionEvent event, float xDistance, float yDistance);

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                channel = 0;
                slippageDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (channel == 0) {
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        if (Math.abs(dx) >= Math.abs(dy)) {
                            channel = CHANNEL_SEEK;
                        } else {
                            channel = downX < view.getWidth() / 2f ? CHANNEL_BRIGHTNESS : CHANNEL_VOLUME;
                        }
                    }
                }
                if (channel != 0) {
                    slippageMove(channel, event, event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (channel != 0) {
                    slippageUp(channel, event, event.getX() - downX, event.getY() - downY);
                } else if (tapPending && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    handler.removeCallbacks(singleTap);
                    tapPending = false;
                    onDoubleClick();
                } else {
                    tapPending = true;
                    lastTapTime = event.getEventTime();
                    handler.postDelayed(singleTap, ViewConfiguration.getDoubleTapTimeout());
                }
                channel = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                channel = 0;
                return true;
            default:
                return false;
        }
    }
}
