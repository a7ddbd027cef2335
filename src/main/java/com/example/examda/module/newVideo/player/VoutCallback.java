/*
 * Video output callback that forwards each new layout's size, visible size and sample aspect ratio
 * to the controller's surface size handler. Surface creation, destruction and hardware errors are
 * ignored.
 */
package com.example.examda.module.newVideo.player;

import org.videolan.libvlc.IVLCVout;

class VoutCallback implements IVLCVout.Callback {
    final VideoController owner;

    VoutCallback(VideoController owner) {
        this.owner = owner;
    }

    public void onSurfacesCreated(IVLCVout ivlcVout) {
    }

    public void onSurfacesDestroyed(IVLCVout ivlcVout) {
    }

    public void onHardwareAccelerationError(IVLCVout vlcVout) {
    }

    public void onNewLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        this.owner.surfaceSizeHandler.setSurfaceSize(width, height, visibleWidth, visibleHeight, sarNum, sarDen);
    }
}
