/*
 * Loads one book's detail for the detail screen. doRequest reads the "bookId" extra and asks
 * BookApi for the detail. onSuccess switches to the content view and passes the Book carried in
 * msg.obj to showBookDetail. For task type 1, the page shows a loading view first, and errors show
 * full-page views whose retry uses the activity's callback. For other task types, every error ends
 * in a one-button dialog.
 */
package com.example.examda.module.eBook.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.module.eBook.remote.BookApi;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * Loads the book detail. The failure callbacks cascade onNetworkError → onServerError →
 * onDataError → onFailure. Each one shows a full-page retry view when the task type is 1, and
 * otherwise passes on to the next.
 */
class BookDetailCallback extends NetworkCallback {
	
	final EB04_EBookDetailActivity activity;

	BookDetailCallback (EB04_EBookDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showLoading();
		}
	}

	@Override
	public void onNetworkError(Message msg) {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_network_error,
					activity.getString(R.string.util_network_disconnected),
					activity.callback, true);
		} else {
			onServerError(msg);
		}
	}

	@Override
	public void onServerError(Message msg) {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_network_error,
					activity.getString(R.string.util_network_disconnected),
					activity.callback, true);
		} else {
			onDataError(msg);
		}
	}

	@Override
	public void onDataError(Message msg) {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_network_disable,
					activity.getString(R.string.util_network_disable),
					activity.callback, true);
		} else {
			onFailure(msg);
		}
	}

	@Override
	public void onFailure(Message msg) {
		if (activity.networkManager.getTaskType() == 1) {
			activity.showErrorWithRetry(R.drawable.ic_server_error,
					activity.getString(R.string.util_server_error),
					activity.callback, true);
		} else {
			// Any error for a task type other than 1 ends here, whichever callback started the
			// chain. msg.obj is cast to String, so it must hold the message text.
			DialogHelper.showOneButtonRes(activity.hostActivity, R.string.dialog_title_default,
					(String) msg.obj, R.string.dialog_close_button, null);
		}
	}

	@Override
	public void onSuccess(Message msg) {
		activity.showContent();
		// msg.obj is cast to Book, and the content view is shown before the detail is filled into
		// it.
		activity.showBookDetail((Book) msg.obj);
	}

	@Override
	public Message doRequest() {
		String bookId = activity.getIntent().getStringExtra("bookId");
		BookApi bookApi = new BookApi();
		return bookApi.fetchBookDetail(activity.hostActivity, bookId);
	}

}
