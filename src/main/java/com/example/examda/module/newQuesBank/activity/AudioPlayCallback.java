/*
 * Loads the audio at a stored path into the exam screen's shared media player once the background
 * request returns. doRequest makes no call and only hands back a message whose what is 3, so both
 * outcomes run handleResult. handleResult resets the player, picks a URI or file source and
 * prepares it synchronously. It then attaches a listener that starts playback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Message;

import com.bravoza.library.methods.networking.NetworkCallback;

/** Callback for loading and preparing audio playback */
class AudioPlayCallback extends NetworkCallback {

    /**
     * Screen whose player, flags and play button this callback reads and changes.
     */
    final NQ09_NewExamActivity activity;
    /**
     * Holds either a URI string or a local file path, as chosen by the screen's isAudioLocal flag.
     */
    private final String path;

    AudioPlayCallback(NQ09_NewExamActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onStart() {}

    @Override
    public void onFailure(Message message) {
        handleResult(message);
    }

    @Override
    public void onSuccess(Message message) {
        handleResult(message);
    }

    /**
     * Success and failure take the same path, because doRequest only returns a marker
     * message.
     */
    @Override
    public void handleResult(Message message) {
        try {
            if (activity.mediaPlayer != null) {
                // A player already marked ready skips the reset and reload, and only gets the
                // prepared listener again.
                if (!activity.isAudioReady) {
                    activity.mediaPlayer.reset();
                    activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                    // Remote paths are parsed into a Uri and resolved with the host activity;
                    // local paths are passed as a plain string.
                    if (!activity.isAudioLocal) {
                        Uri uri = Uri.parse(path);
                        activity.mediaPlayer.setDataSource(activity.hostActivity, uri);
                    } else {
                        activity.mediaPlayer.setDataSource(path);
                    }

                    // Recorded before prepare(), so the screen keeps this path even if prepare
                    // throws.
                    activity.playingAudioUrl = path;
                    activity.mediaPlayer.prepare();
                }

                activity.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(activity));
            }
        } catch (Exception ex) {
            // A failed load makes the button clickable again, so that a tap can retry it.
            activity.playPauseButton.setClickable(true);
        }
    }

    @Override
    public Message doRequest() {
        Message msg = new Message();
        msg.what = 3;
        return msg;
    }
}
