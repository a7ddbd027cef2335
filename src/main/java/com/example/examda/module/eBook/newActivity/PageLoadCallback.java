/*
 * Handles each height measurement of the page being filled and decides whether to add another
 * line, close the page and start a new one, or publish the finished chapter. All state lives on
 * the activity: lineIndex, linesRead, pageTotal and pageViews are read and updated here, and
 * readHandler and preloadPage drive the next step.
 */
package com.example.examda.module.eBook.newActivity;

import android.os.Message;
import android.view.View;

import com.example.examda.module.eBook.view.CustomReadView;
import com.example.examda.module.eBook.view.OverflowListener;

class PageLoadCallback implements OverflowListener {
    final NEB03_EbookReadActivity activity;
    private final CustomReadView page;

    PageLoadCallback(NEB03_EbookReadActivity activity, CustomReadView view) {
        super();

        this.activity = activity;
        page = view;
    }

    @Override
    public void onHeightMeasured(int viewHeight, View readerContents) {

        activity.lineIndex = viewHeight;
        // The page still fits (height at most pageTarget) or loading is off: the line counts as
        // placed, and message 3 asks for the next line on this page while text remains.
        if (activity.pageTarget >= activity.lineIndex || !(activity.loading)) {

            activity.linesRead++;
            if (activity.remainingText != null) {

                Message obtain = Message.obtain();
                obtain.what = 3;
                obtain.obj = page;
                activity.readHandler.sendMessage(obtain);
            }
        } else {

            // The page overflowed: it stops listening, its contents are hidden, and it joins
            // pageViews. linesRead is not advanced, so the next page starts with the same line.
            page.setOverflowListener(null);
            activity.lineIndex = 0;
            if (readerContents != null) {

                readerContents.setVisibility(View.INVISIBLE);

                activity.pageViews.add(page);
                if (activity.pageAdapter == null) {

                    activity.pageAdapter = new ReaderPagerAdapter(activity);
                } else {

                    activity.pageAdapter.notifyDataSetChanged();
                }
                // A new page is started only while lines remain.
                if (activity.linesRead < activity.pageTotal) {
                    activity.preloadPage();
                }
            }
        }

        // All lines of the chapter are laid out: publish the pages
        if (activity.pageTotal == activity.linesRead) {

            activity.pageViews.add(page);
            activity.pageHost.removeAllViews();
            if (activity.pageAdapter == null) {

                activity.pageAdapter = new ReaderPagerAdapter(activity);
            } else {

                activity.pageAdapter.notifyDataSetChanged();
            }
            // Example: with 6 pages and progress 0, the indicator reads "1/6".
            activity.pageSeekBar.setMax(activity.pageViews.size());
            StringBuilder addend = new StringBuilder(String.valueOf(activity.pageSeekBar.getProgress() + 1));
            activity.pageIndicator.setText(addend.append("/").append(activity.pageSeekBar.getMax()).toString());
            activity.pager.setAdapter(activity.pageAdapter);
            // Picks the opening item. loadingFromStart opens item 0 without a previous chapter and
            // 1 with one. A previous chapter with startIndex 0 opens item 1, or the last (max)
            // when atFirstChapter. atFirstChapter alone opens max-1. Otherwise the saved
            // startIndex is used.
            if (activity.loadingFromStart) {

                if ("0".equals(activity.prevCatalogId)) {

                    activity.pager.setCurrentItem(0);
                } else {
                    activity.pager.setCurrentItem(1);
                }
            } else if (!("0".equals(activity.prevCatalogId)) && activity.startIndex == 0) {

                activity.startIndex = 1;
                if (!(activity.atFirstChapter)) {
                    activity.pager.setCurrentItem(activity.startIndex);
                } else {

                    activity.startIndex = activity.pageSeekBar.getMax();
                    activity.pager.setCurrentItem(activity.startIndex);
                }
            } else if (activity.atFirstChapter) {

                activity.startIndex = activity.pageSeekBar.getMax() - 1;
                activity.pager.setCurrentItem(activity.startIndex);
            } else {
                activity.pager.setCurrentItem(activity.startIndex);
            }

            // Paging is done: the chapter buttons unlock, the loading layout hides, and the title
            // shows.
            activity.loading = false;
            activity.loadingLayout.setVisibility(View.GONE);
            activity.chapterTitle.setVisibility(View.VISIBLE);
            activity.chapterTitle.setText(activity.bookEntity.getTitle());
            activity.updateNavButtons();
            activity.showContent();
        }

    }
}
