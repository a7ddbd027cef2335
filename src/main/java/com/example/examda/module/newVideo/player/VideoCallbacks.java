package com.example.examda.module.newVideo.player;

import android.content.res.Configuration;

/**
 * What the screens that host the player (the video screen, the course details) call on it.
 */
public interface VideoCallbacks {
    /** Plays the given address; false when the request is not taken. */
    boolean playUrl(String url);

    /** State 1 pauses. */
    void setPlayState(int state);

    /** Playback position in seconds, -1 without a player. */
    long getPositionSeconds();

    void showControls();

    /**
     * Delay in milliseconds.
     */
    void hideAfter(long millis);

    void startAutoHideTimer();

    void stopPlayback();

    /** True when the back press was used by the player. */
    boolean handleBack();

    /**
     * Passed on from the host screen's own onConfigurationChanged, e.g. on rotation.
     */
    void onConfigurationChanged(Configuration newConfig);

    void release();
}
