// Stand-in for libVLC's LibVLC instance: holds nothing native; players and media take it as their owner.
package org.videolan.libvlc;

import android.content.Context;

public class LibVLC {
    public LibVLC(Context context) {
    }

    public void release() {
    }
}
