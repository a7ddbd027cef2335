/*
 * Reacts to each ViewPager page selection. It stores the index, refreshes the navigation buttons,
 * loads the next or previous chapter when an edge slot is reached, and keeps the seek bar and page
 * label in step with the adapter's slot layout.
 */
package com.example.examda.module.eBook.newActivity;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final NEB03_EbookReadActivity activity;

    PageChangeListener(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // pageIndex is set before updateNavButtons so the buttons reflect the newly selected page.
        this.activity.pageIndex = position;
        this.activity.updateNavButtons();
        // With prevCatalogId "0", pages start at slot 0; otherwise slot 0 is a leading
        // placeholder. For example, with 10 pages and no previous chapter, slot 10 loads the next
        // chapter; with a previous chapter, slot 11 loads the next one and slot 0 loads the
        // previous one.
        if (!"0".equals(this.activity.nextCatalogId) && "0".equals(this.activity.prevCatalogId) && position > this.activity.pageViews.size() - 1) {
            this.activity.goNextChapter();
        } else if (!"0".equals(this.activity.prevCatalogId) && position > this.activity.pageViews.size()) {
            this.activity.goNextChapter();
        } else if (!"0".equals(this.activity.prevCatalogId) && position == 0) {
            this.activity.goPrevChapter();
        }
        if ("0".equals(this.activity.prevCatalogId)) {
            // On the first chapter the last real page shows as full progress: with 10 pages,
            // position 9 sets progress 10.
            position = position == this.activity.pageViews.size() + -1 ? position + 1 : position;
            this.activity.pageSeekBar.setProgress(position);
            this.activity.pageIndicator.setText(String.valueOf(this.activity.pageIndex + 1) + "/" + this.activity.pageSeekBar.getMax());
        } else if (position - 1 == this.activity.pageViews.size() || position == 1) {
            this.activity.pageSeekBar.setProgress(position - 1);
            this.activity.pageIndicator.setText(String.valueOf(this.activity.pageIndex) + "/" + this.activity.pageSeekBar.getMax());
        } else {
            this.activity.pageSeekBar.setProgress(position);
            this.activity.pageIndicator.setText(String.valueOf(this.activity.pageIndex) + "/" + this.activity.pageSeekBar.getMax());
        }
    }
}
