/*
 * Drives one chapter fetch for the reading activity. doRequest asks BookApi for the chapter,
 * onStart shows the loading state, and the result lands in onSuccess or in one of the error
 * callbacks. Unless the task type is 1, errors cascade from network to server to data to failure;
 * at task type 1, each level instead shows a full-page error that retries through the activity's
 * networkCallback. A usable result updates the activity's free flag, read record and catalog ids
 * before the reader is shown. The pager adapter and the page listener both read those ids.
 */
package com.example.examda.module.eBook.newActivity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.eBook.cache.BookCache;
import com.example.examda.module.eBook.entitys.BookCatalog2;
import com.example.examda.module.eBook.remote.BookApi;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * Network callback for loading one chapter. The error callbacks fall through in the order timeout,
 * connect error, server error, failure whenever the task type is not 1.
 */
class ReadResponseHandler extends NetworkCallback {
    /**
     * This is the shared activity whose fields the handler reads and writes; both finish listeners
     * reach it through this field.
     */
    final NEB03_EbookReadActivity activity;

    ReadResponseHandler(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading();
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
        // The navigation buttons stay hidden while loading, and each error path hides them again.
        this.activity.hideNavButtons();
    }

    @Override
    public void onNetworkError(Message message) {
        // Task 1 shows a full-page error with a retry button; any other task hands off to
        // the next, more general handler.
        if (this.activity.networkManager.getTaskType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.networkCallback, true);
        } else {
            onServerError(message);
        }
        this.activity.hideNavButtons();
    }

    @Override
    public void onServerError(Message message) {
        if (this.activity.networkManager.getTaskType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.networkCallback, true);
        } else {
            onDataError(message);
        }
        this.activity.hideNavButtons();
    }

    @Override
    public void onDataError(Message message) {
        if (this.activity.networkManager.getTaskType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), this.activity.getString(R.string.common_error), this.activity.networkCallback, true);
        } else {
            onFailure(message);
        }
        this.activity.hideNavButtons();
    }

    @Override
    public void onFailure(Message message) {
        // A free-mode read that fails with either of these two codes still shows the content and
        // offers the share dialog instead of an error. The loading layout is left visible in this
        // case.
        if (this.activity.isFree == 1 && (message.arg2 == 1002 || message.arg2 == 10001)) {
            this.activity.showContent();
            this.activity.showShareDialog();
            this.activity.loadingLayout.setVisibility(View.VISIBLE);
        } else if (this.activity.networkManager.getTaskType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), this.activity.getString(R.string.common_error_3), this.activity.networkCallback, true);
        } else if (message != null && message.obj instanceof String) {
            // Outside task type 1, only a String payload gets a dialog, and its button closes the
            // activity; any other payload shows no message.
            DialogHelper.showOneButtonRes(this.activity.hostActivity, R.string.common_dialog_title_2, (String) message.obj, R.string.common_dialog_button, new DialogFinishListener(this));
        }
        this.activity.hideNavButtons();
    }

    @Override
    public void onSuccess(Message message) {
        boolean z;
        // The message object is cast and stored on the activity before it is checked, so even an
        // unusable result replaces the previous bookEntity.
        this.activity.bookEntity = (BookCatalog2) message.obj;
        // A null entity, a null catalog id or catalog id "0" all count as unusable content.
        if (this.activity.bookEntity == null || this.activity.bookEntity.getCatalogId() == null || this.activity.bookEntity.getCatalogId().equals("0")) {
            z = true;
        } else {
            z = false;
        }
        // At task type 1 an unusable result gets an error page with no retry; any other task gets
        // a dialog that closes the activity.
        if (z && this.activity.networkManager.getTaskType() == 1) {
            this.activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4));
        } else if (z) {
            String string = this.activity.getString(R.string.common_dialog_title_2);
            String string2 = this.activity.getString(R.string.neb03_ebook_read_activity_dialog_message);
            String string3 = this.activity.getString(R.string.common_dialog_button);
            DialogHelper.showOneButton(this.activity.hostActivity, string, string2, string3, new ErrorFinishListener(this));
        } else {
            if (this.activity.bookEntity.isBuy()) {
                // A purchased chapter clears isFree, so later requests from doRequest send 0.
                this.activity.isFree = 0;
            }
            BookCache.getInstance(this.activity.hostActivity).saveReadRecord(this.activity.eBookId, this.activity.bookEntity.getCatalogId(), this.activity.bookEntity.getTitle());
            // The ids are stored before showReader because the pager adapter and the page listener
            // choose their slot layout from prevCatalogId and nextCatalogId.
            this.activity.nextCatalogId = this.activity.bookEntity.getNextCatalogId();
            this.activity.prevCatalogId = this.activity.bookEntity.getPrevCatalogId();
            this.activity.catalogId = this.activity.bookEntity.getCatalogId();
            this.activity.showReader();
        }
    }

    @Override
    public Message doRequest() {
        new Message();
        // The request uses the activity's current catalogId, which onSuccess sets to the loaded
        // chapter, so repeating the request without changing it reloads the same chapter.
        return new BookApi().fetchBookContent(this.activity.hostActivity, this.activity.catalogId, this.activity.eBookId, this.activity.isFree);
    }
}
