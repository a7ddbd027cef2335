/*
 * Runs page-building steps on the main thread: what 2 prepares a new page with setupPageView, what
 * 3 appends the next line with loadPageText, and any other code is ignored.
 */
package com.example.examda.module.eBook.newActivity;

import android.os.Handler;
import android.os.Message;

import com.example.examda.module.eBook.view.CustomReadView;

class ReadHandler extends Handler {
    final NEB03_EbookReadActivity activity;

    ReadHandler(NEB03_EbookReadActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 3:
            activity.loadPageText((CustomReadView) msg.obj);
            break;

        case 2:
            activity.setupPageView((CustomReadView) msg.obj);
            break;

        default:
            break;
        }
    }
}
