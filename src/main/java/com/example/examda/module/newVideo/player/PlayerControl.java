/*
 * Contract the player asks its host for: the video path, title and resume position, source and
 * network state, and callbacks for playback results, seeking, subtitles, episode lists and
 * messages.
 */
package com.example.examda.module.newVideo.player;

import android.widget.ExpandableListView;

public interface PlayerControl {
    void applyPlayResult(Object data, int code);

    boolean canShowPanel();

    long getResumePosition();

    String getVideoPath();

    String getVideoTitle();

    boolean isLandscape();

    boolean isLocalSource();

    boolean isNetworkConnected();

    boolean isSeekEnabled();

    boolean isSourceReady();

    int[] getTouchPosition();

    void playNext();

    void seekTo(long time);

    void setDisplayTime(long time);

    void setSubtitlePath(String path);

    void showEpisodeList(ExpandableListView expandableListView);

    void showMessage(String message);
}
