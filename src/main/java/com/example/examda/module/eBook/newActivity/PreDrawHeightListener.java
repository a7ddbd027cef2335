/*
 * Captures the page host's measured height into pageTarget just before its first draw.
 */
package com.example.examda.module.eBook.newActivity;

import android.view.ViewTreeObserver;

class PreDrawHeightListener implements ViewTreeObserver.OnPreDrawListener {
    final NEB03_EbookReadActivity activity;

    PreDrawHeightListener(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first makes this run only once, and returning true lets the draw go ahead.
        this.activity.pageHost.getViewTreeObserver().removeOnPreDrawListener(this);
        this.activity.pageTarget = this.activity.pageHost.getMeasuredHeight();
        return true;
    }
}
