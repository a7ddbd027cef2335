// Stand-in for the libVLC wrapper's event.OnVolSave: a vertical swipe sets the music volume.
package org.videolan.libvlc.event;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

public abstract class OnVolSave {
    private final AudioManager audioManager;
    private final int height;
    private float volume = -1f;

    public OnVolSave(Activity activity) {
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        height = activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** Told the stream and the new volume, 0-100. */
    public abstract void setAudioVolume(int streamType, int volume);

    public abstract boolean isPerformed();

    /** A swipe starts from the current volume. */
    public void onDown() {
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** dy: finger movement in px since the last move; upwards (negative) is louder. */
    public void onMove(float dy) {
        if (!isPerformed()) {
            return;
        }
        int max = Math.max(1, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        if (volume < 0f) {
            onDown();
        }
        volume = Math.max(0f, Math.min(max, volume - dy * max / Math.max(1, height)));
        int index = Math.round(volume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        setAudioVolume(AudioManager.STREAM_MUSIC, index * 100 / max);
    }

    public void clear() {
        volume = -1f;
    }
}
