package com.example.examda.module.eBook.newActivity;

import com.example.examda.R;
import android.view.View;

import com.example.examda.module.eBook.view.CustomFrameLayout;
import com.example.examda.module.eBook.view.ReadGestureListener;

/**
 * Turns gestures on the reading area into UI toggles, page turns, opening the directory and
 * brightness changes.
 */
class ReaderGestureListener implements ReadGestureListener {
    final NEB03_EbookReadActivity activity;

    ReaderGestureListener(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTap() {
        View view = this.activity.findViewById(R.id.reader_gesture_listener_view);
        // A tap toggles the overlay. Showing it also resets the panels to the default top bar and
        // page slider and hides settings, bottom bar and brightness.
        if (view.getVisibility() == 0) {
            view.setVisibility(8);
            this.activity.loadingLayout.setVisibility(8);
            return;
        }
        view.setVisibility(0);
        this.activity.loadingLayout.setVisibility(0);
        this.activity.settingsPanel.setVisibility(8);
        this.activity.bottomBar.setVisibility(8);
        this.activity.topBar.setVisibility(0);
        this.activity.brightnessBar.setVisibility(8);
        this.activity.pageSeekBar.setVisibility(0);
        this.activity.pageIndicator.setVisibility(0);
    }

    @Override
    public void onSwipe(int direction) {
        if (direction == CustomFrameLayout.DIRECTION_LEFT) {
            // A left swipe moves forward a page. The pager clamps out-of-range indices, and the
            // edge slots trigger chapter changes.
            this.activity.pager.setCurrentItem(this.activity.pageIndex + 1);
        } else {
            this.activity.pager.setCurrentItem(this.activity.pageIndex - 1);
        }
    }

    @Override
    public void onScroll(int direction, int y) {
        if (direction == CustomFrameLayout.DIRECTION_HORIZONTAL) {
            this.activity.openDirectory();
        } else {
            // Scrolling up by y raises brightness, because y is subtracted from the progress.
            this.activity.brightnessSeekBar.setProgress(this.activity.brightnessSeekBar.getProgress() - y);
        }
    }
}
