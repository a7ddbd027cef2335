// Stand-in for libVLC's MediaPlayer: decodes nothing; a clock of its own plays the media's length and reports libVLC's events on the main looper.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {
    /** A player event; type is one of the libVLC codes below. */
    public static class Event extends VLCEvent {
        public static final int Buffering = 259;
        public static final int Playing = 260;
        public static final int Paused = 261;
        public static final int Stopped = 262;
        public static final int EndReached = 265;
        public static final int EncounteredError = 266;
        public static final int TimeChanged = 267;
        public static final int PositionChanged = 268;

        private final float buffering;

        protected Event(int type, float buffering) {
            super(type);
            this.buffering = buffering;
        }

        /** Percent buffered, for Buffering events. */
        public float getBuffering() {
            return buffering;
        }
    }

    public interface EventListener {
        void onEvent(VLCEvent event);
    }

    /** Length of every media, in ms, unless a test sets another. */
    public static final long DEFAULT_LENGTH = 60000L;
    /** Period of TimeChanged/PositionChanged events while playing. */
    static final long TICK_MS = 500L;

    private static long mediaLength = DEFAULT_LENGTH;
    private static boolean failPlayback;

    private static final int IDLE = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;
    private static final int STOPPED = 3;
    private static final int ENDED = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private final Runnable tick = new Runnable() {
        public void run() {
            onTick();
        }
    };
    private EventListener listener;
    private Media media;
    private int state = IDLE;
    private long time;
    private long since;
    private float rate = 1f;
    private long length;

    /**
     * The LibVLC argument is ignored and nothing native is created, unlike libVLC, whose player is
     * built on that instance.
     */
    public MediaPlayer(LibVLC libVLC) {
    }

    /** Length in ms of the media that players open from now on (tests). */
    public static void setMediaLength(long millis) {
        mediaLength = millis;
    }

    /** When true, play() reports EncounteredError instead of playing (tests). */
    public static void setFailPlayback(boolean fail) {
        failPlayback = fail;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public synchronized Media getMedia() {
        return media;
    }

    public synchronized void setMedia(Media media) {
        handler.removeCallbacks(tick);
        this.media = media;
        state = IDLE;
        time = 0L;
        // Every media gets the same length, the static mediaLength at the time it is set, whereas
        // libVLC reads the duration from the media itself.
        length = media == null ? 0L : mediaLength;
    }

    public synchronized void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public synchronized void play() {
        if (media == null || state == PLAYING) {
            return;
        }
        // No media is opened here: only failPlayback or a file: URI whose path does not exist
        // gives EncounteredError, whereas libVLC reports errors from actually opening and decoding
        // the media.
        if (failPlayback || isMissingFile(media.uri)) {
            state = STOPPED;
            post(Event.EncounteredError, 0f);
            return;
        }
        if (state == STOPPED || state == ENDED) {
            time = 0L;
        }
        state = PLAYING;
        since = SystemClock.uptimeMillis();
        post(Event.Buffering, 100f);
        post(Event.Playing, 0f);
        post(Event.PositionChanged, 0f);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public synchronized void pause() {
        if (state != PLAYING) {
            return;
        }
        time = currentTime();
        state = PAUSED;
        handler.removeCallbacks(tick);
        post(Event.Paused, 0f);
    }

    public synchronized void stop() {
        handler.removeCallbacks(tick);
        if (state == IDLE || state == STOPPED) {
            return;
        }
        state = STOPPED;
        time = 0L;
        post(Event.Stopped, 0f);
    }

    public synchronized void release() {
        handler.removeCallbacks(tick);
        listener = null;
        media = null;
        state = IDLE;
        vout.detachViews();
    }

    public synchronized boolean isPlaying() {
        return state == PLAYING;
    }

    public synchronized long getTime() {
        return media == null ? -1L : currentTime();
    }

    public synchronized long getLength() {
        return media == null ? -1L : length;
    }

    public synchronized void setTime(long millis) {
        if (media == null) {
            return;
        }
        time = Math.max(0L, Math.min(length, millis));
        since = SystemClock.uptimeMillis();
    }

    public synchronized void setRate(float rate) {
        time = currentTime();
        since = SystemClock.uptimeMillis();
        this.rate = rate;
    }

    /**
     * Always true, with the name ignored; libVLC returns whether the audio output could be set.
     */
    public boolean setAudioOutput(String aout) {
        return true;
    }

    /**
     * Likewise always true, with the device id ignored.
     */
    public boolean setAudioOutputDevice(String id) {
        return true;
    }

    private long currentTime() {
        if (state != PLAYING) {
            return time;
        }
        long played = (long) ((SystemClock.uptimeMillis() - since) * rate);
        return Math.min(length, time + played);
    }

    private synchronized void onTick() {
        if (state != PLAYING) {
            return;
        }
        time = currentTime();
        since = SystemClock.uptimeMillis();
        post(Event.TimeChanged, 0f);
        post(Event.PositionChanged, 0f);
        if (time >= length) {
            // libVLC ends a media with EndReached then Stopped; the time stays at the end
            state = ENDED;
            post(Event.EndReached, 0f);
            post(Event.Stopped, 0f);
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private static boolean isMissingFile(Uri uri) {
        return uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null
                && !new File(uri.getPath()).exists();
    }

    /** Delivered later on the main looper to whichever listener is set then. */
    private void post(final int type, final float buffering) {
        handler.post(new Runnable() {
            public void run() {
                EventListener current;
                synchronized (MediaPlayer.this) {
                    current = listener;
                }
                if (current != null) {
                    current.onEvent(new Event(type, buffering));
                }
            }
        });
    }

    /** The player's one video output: no picture, but the layout of a 640x360 video. */
    private class Vout implements IVLCVout {
        private final List<Callback> callbacks = new ArrayList<Callback>();
        private SurfaceView view;
        private boolean attached;

        public synchronized void addCallback(Callback callback) {
            if (callback != null && !callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        public synchronized void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        public synchronized void setVideoView(SurfaceView videoSurfaceView) {
            view = videoSurfaceView;
        }

        public synchronized void attachViews() {
            if (attached || view == null) {
                return;
            }
            attached = true;
            final List<Callback> targets = new ArrayList<Callback>(callbacks);
            handler.post(new Runnable() {
                public void run() {
                    for (Callback callback : targets) {
                        callback.onSurfacesCreated(Vout.this);
                        callback.onNewLayout(Vout.this, 640, 360, 640, 360, 1, 1);
                    }
                }
            });
        }

        public synchronized void detachViews() {
            if (!attached) {
                return;
            }
            attached = false;
            final List<Callback> targets = new ArrayList<Callback>(callbacks);
            handler.post(new Runnable() {
                public void run() {
                    for (Callback callback : targets) {
                        callback.onSurfacesDestroyed(Vout.this);
                    }
                }
            });
        }

        public synchronized boolean areViewsAttached() {
            return attached;
        }
    }
}
