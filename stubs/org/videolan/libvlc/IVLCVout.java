// Stand-in for libVLC's IVLCVout: the video output a player draws to, with its surface callbacks.
package org.videolan.libvlc;

import android.view.SurfaceView;

public interface IVLCVout {
    interface Callback {
        void onNewLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen);

        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);

        void onHardwareAccelerationError(IVLCVout vlcVout);
    }

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    void setVideoView(SurfaceView videoSurfaceView);

    void attachViews();

    void detachViews();

    boolean areViewsAttached();
}
