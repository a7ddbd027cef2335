// Stand-in for the libVLC wrapper's event.OnSeekTouch: a horizontal swipe picks a time to seek to (a screen width is 90 s).
package org.videolan.libvlc.event;

import android.app.Activity;

import org.videolan.libvlc.MediaPlayer;

public abstract class OnSeekTouch {
    static final long SCREEN_WIDTH_MS = 90000L;

    private final Activity activity;
    private final MediaPlayer player;
    private boolean dragging;
    private long startTime;
    private float dragX;

    public OnSeekTouch(Activity activity, MediaPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    /** type 0: dragging; delta: ms from where the drag started; time: the target. */
    public abstract void showSeek(int type, int delta, long time);

    public abstract boolean isPerformed();

    /** Seeks the player to time (ms). */
    public void setTime(long time) {
        if (player != null) {
            player.setTime(time);
        }
    }

    /** dx: movement in px since the last move. */
    public void onMove(float dx, float dy) {
        if (player == null || !isPerformed()) {
            return;
        }
        if (!dragging) {
            dragging = true;
            startTime = Math.max(0L, player.getTime());
            dragX = 0f;
        }
        dragX += dx;
        long target = target(dragX);
        showSeek(0, (int) (target - startTime), target);
    }

    /** dx: movement in px since the finger went down. */
    public void onUp(float dx, float dy) {
        if (!dragging) {
            return;
        }
        dragging = false;
        if (isPerformed()) {
            setTime(target(dx));
        }
    }

    private long target(float dx) {
        int width = Math.max(1, activity.getResources().getDisplayMetrics().widthPixels);
        long target = startTime + (long) (dx * SCREEN_WIDTH_MS / width);
        return Math.max(0L, Math.min(Math.max(0L, player.getLength()), target));
    }
}
