/*
 * Moves the pager when the user drags the page seek bar; programmatic progress changes are
 * ignored.
 */
package com.example.examda.module.eBook.newActivity;

import android.widget.SeekBar;

class PageProgressListener implements SeekBar.OnSeekBarChangeListener {
    final NEB03_EbookReadActivity activity;

    PageProgressListener(NEB03_EbookReadActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (fromUser) {

            // Dragging to the second-to-last value snaps the bar to its maximum.
            if (progress == activity.pageSeekBar.getMax() - 1) {
                activity.pageSeekBar.setProgress(progress + 1);
            }
            // When the current and previous chapter ids are not "0", items shift by one; progress
            // equal to the page count is first reduced by one. Example: 6 pages and progress 6
            // gives setCurrentItem(6).
            if (!"0".equals(activity.catalogId) && !"0".equals(activity.prevCatalogId)) {
                if (!"0".equals(activity.catalogId) && !"0".equals(activity.prevCatalogId)) {
                    int item = progress == activity.pageViews.size() ? progress - 1 : progress;
                    activity.pager.setCurrentItem(item + 1);
                }
            } else if (progress == activity.pageViews.size()) {
                activity.pager.setCurrentItem(progress - 1);
            } else {
                activity.pager.setCurrentItem(progress);
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
