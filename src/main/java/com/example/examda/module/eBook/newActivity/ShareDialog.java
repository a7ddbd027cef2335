/*
 * Popup with three actions: onConfirm finishes the reader; onAlternate resets appSession name and
 * imageUrl and opens a share sheet built from the intent's title, description, image URL and a
 * book-info URL ending in fenxangID; onDismissed goes back one chapter.
 */
package com.example.examda.module.eBook.newActivity;

import android.app.Activity;

import com.example.examda.module.eBook.remote.BookUrls;
import com.example.examda.module.eBook.view.ActionPopupWindow;
import com.example.examda.wxapi.ShareHelper;

class ShareDialog extends ActionPopupWindow {
    final NEB03_EbookReadActivity activity;

    ShareDialog(NEB03_EbookReadActivity activity, Activity host) {
        super(host);

        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onAlternate() {
        activity.appSession.name = "0";
        activity.appSession.imageUrl = "";
        new ShareHelper().showShareDialogDefault(activity.hostActivity, activity.getIntent().getStringExtra("title"), activity.getIntent().getStringExtra("description"), new BookUrls().bookInfoUrl + activity.getIntent().getStringExtra("fenxangID"), activity.getIntent().getStringExtra("imageUrl"));
    }

    @Override
    public void onDismissed() {
        // Cleared first because goPrevChapter does nothing while loading is true.
        activity.loading = false;
        activity.goPrevChapter();
    }
}
