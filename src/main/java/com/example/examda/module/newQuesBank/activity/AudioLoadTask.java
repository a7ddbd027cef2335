/*
 * Acts as a NetworkCallback, but its request does no network work: doRequest only returns a
 * Message with what set to 3. Success and failure both hand that message to handleResult.
 * handleResult sets up the activity's shared MediaPlayer for audioUrl, from a plain path when
 * isAudioLocal is set or from a parsed Uri otherwise, prepares it, and then attaches
 * PlaybackPreparedListener. Any exception along the way makes playPauseButton clickable again.
 */
package com.example.examda.module.newQuesBank.activity;

import android.net.Uri;
import android.os.Message;

import com.bravoza.library.methods.networking.NetworkCallback;

class AudioLoadTask extends NetworkCallback {
    private final String audioUrl;
    final NQ04_NewExActivity activity;

    AudioLoadTask(NQ04_NewExActivity activity, String audioUrl) {
        this.activity = activity;
        this.audioUrl = audioUrl;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(Message message) {
        handleResult(message);
    }

    @Override
    public void onSuccess(Message message) {
        handleResult(message);
    }

    @Override
    public void handleResult(Message message) {
        try {
            if (this.activity.mediaPlayer != null) {
                // When isAudioReady is already true, the player is not reset or reloaded; only the
                // prepared listener is set again.
                if (!this.activity.isAudioReady) {
                    this.activity.mediaPlayer.reset();
                    this.activity.mediaPlayer.setAudioStreamType(3);
                    if (!this.activity.isAudioLocal) {
                        Uri parse = Uri.parse(this.audioUrl);
                        this.activity.mediaPlayer.setDataSource(this.activity.hostActivity, parse);
                    } else {
                        this.activity.mediaPlayer.setDataSource(this.audioUrl);
                    }
                    // playingAudioUrl is recorded before prepare(), and PlaybackCompletionListener
                    // checks it at the end of playback.
                    this.activity.playingAudioUrl = this.audioUrl;
                    try {
                        // prepare() runs synchronously on this thread. If it fails, the button is
                        // made clickable again so that a tap can load the audio once more.
                        this.activity.mediaPlayer.prepare();
                    } catch (Exception e) {
                        this.activity.playPauseButton.setClickable(true);
                    }
                }
                // The listener is attached after the data source step whether or not prepare()
                // succeeded.
                this.activity.mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this.activity));
            }
        } catch (Exception e2) {
            this.activity.playPauseButton.setClickable(true);
        }
    }

    @Override
    public Message doRequest() {
        Message message = new Message();
        message.what = 3;
        return message;
    }
}
