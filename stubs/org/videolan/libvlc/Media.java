// Stand-in for libVLC's Media: the location of what a stand-in MediaPlayer plays (nothing is demuxed).
package org.videolan.libvlc;

import android.net.Uri;

public class Media {
    public interface EventListener {
        void onEvent(VLCEvent event);
    }

    final Uri uri;
    private EventListener listener;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void setEventListener(EventListener listener) {
        // Kept but never called in this stub, unlike libVLC's Media, which reports its own events
        // to this listener.
        this.listener = listener;
    }

    /** The player keeps its own reference, as with libVLC's reference counting. */
    public void release() {
    }
}
