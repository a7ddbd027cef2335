/*
 * Turns reader gestures into activity actions. A tap toggles the reading overlay, a swipe turns
 * one page, a horizontal scroll opens the directory and a vertical scroll changes the brightness.
 */
package com.example.examda.module.eBook.newActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.eBook.view.CustomFrameLayout;
import com.example.examda.module.eBook.view.ReadGestureListener;

class ReaderGestureListener implements ReadGestureListener {
    final NEB03_EbookReadActivity activity;

    ReaderGestureListener(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTap() {
        View view = this.activity.findViewById(R.id.reader_gesture_listener_view);
        // The overlay and loadingLayout are shown and hidden together. Showing them also closes
        // the settings panel, bottom bar and brightness bar, and shows the top bar and page
        // controls.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            this.activity.loadingLayout.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
        this.activity.settingsPanel.setVisibility(View.GONE);
        this.activity.bottomBar.setVisibility(View.GONE);
        this.activity.topBar.setVisibility(View.VISIBLE);
        this.activity.brightnessBar.setVisibility(View.GONE);
        this.activity.pageSeekBar.setVisibility(View.VISIBLE);
        this.activity.pageIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSwipe(int direction) {
        if (direction == CustomFrameLayout.DIRECTION_LEFT) {
            // Only a left swipe advances; any other direction goes back. ViewPager clamps the
            // index, so a swipe past either end stays on the edge slot.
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
            // The scroll distance y is subtracted from the progress, so y of 20 turns 100 into 80;
            // SeekBar keeps the result within its range.
            this.activity.brightnessSeekBar.setProgress(this.activity.brightnessSeekBar.getProgress() - y);
        }
    }
}
