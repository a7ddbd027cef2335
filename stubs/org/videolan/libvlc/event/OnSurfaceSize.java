// Stand-in for the libVLC wrapper's event.OnSurfaceSize: fits the video surface to the window, keeping the video's aspect ratio.
package org.videolan.libvlc.event;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.videolan.libvlc.MediaPlayer;

public abstract class OnSurfaceSize {
    /** The one size mode: as large as fits, aspect ratio kept. */
    public static final int SURFACE_BEST_FIT = 0;

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final FrameLayout surfaceFrame;
    private int videoWidth;
    private int videoHeight;
    private int visibleWidth;
    private int visibleHeight;
    private int sarNum;
    private int sarDen;

    public OnSurfaceSize(Activity activity, SurfaceView surfaceView, FrameLayout surfaceFrame, MediaPlayer player) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.surfaceFrame = surfaceFrame;
    }

    /** Told the size mode after the surface was resized. */
    public abstract void showCurrentSize(int size);

    public abstract boolean isPerformed();

    public void setSurfaceSize(int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        this.videoWidth = width;
        this.videoHeight = height;
        this.visibleWidth = visibleWidth;
        this.visibleHeight = visibleHeight;
        this.sarNum = sarNum;
        this.sarDen = sarDen;
        changeSurfaceSize();
    }

    public void changeSurfaceSize() {
        if (surfaceView == null || videoWidth * videoHeight == 0 || visibleWidth * visibleHeight == 0) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int screenWidth = decor.getWidth();
        int screenHeight = decor.getHeight();
        if (screenWidth * screenHeight == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
        double sar = sarNum > 0 && sarDen > 0 ? (double) sarNum / sarDen : 1.0;
        double videoAspect = visibleWidth * sar / visibleHeight;
        double screenAspect = (double) screenWidth / screenHeight;
        int width = screenWidth;
        int height = screenHeight;
        if (screenAspect < videoAspect) {
            height = (int) Math.ceil(screenWidth / videoAspect);
        } else {
            width = (int) Math.ceil(screenHeight * videoAspect);
        }
        // the surface holds the whole picture; only its visible part shows
        resize(surfaceView, (int) Math.ceil((double) width * videoWidth / visibleWidth),
                (int) Math.ceil((double) height * videoHeight / visibleHeight));
        if (surfaceFrame != null) {
            resize(surfaceFrame, width, height);
        }
        if (isPerformed()) {
            showCurrentSize(SURFACE_BEST_FIT);
        }
    }

    /** Mouse events go to a video output's menus; the stand-in's has none. */
    public void sendMouseEvent(MotionEvent event) {
    }

    private static void resize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        }
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
        view.invalidate();
    }
}
