/*
 * Lists books for one tab of EB01 and opens a chosen book in the reader. Loading goes through
 * networkManager with request code 1 at creation and code 2 when the context-ready code is 4, and
 * the shared EBookListHandler answers both. Pull-to-load-more is off, so only refresh is wired.
 * The book field is the one reopened when request 0 returns a "succ" of "1000".
 */
package com.example.examda.module.eBook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.module.eBook.newActivity.NEB03_EbookReadActivity;
import com.example.examda.module.eBook.reading.ReadRecorder;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.XListView.XListView;

/**
 * 我的电子书列表界面／电子书推荐
 * 
 */
public class EB02_EBookListActivity extends BaseActivity {
	XListView listView;
	Context context;
	BookListAdapter adapter;
	NetworkCallback callback = new EBookListHandler(this);
	/**
	 * Read by onActivityResult to reopen this book after request 0 reports success.
	 */
	Book book;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmarket_list);
		listView = (XListView) findViewById(R.id.listview);
		adapter = new BookListAdapter(this, hostActivity);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new RefreshLoadListener(this));
		networkManager.load(1, callback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adapter != null) {
			// Rebinds the rows each time the screen comes back to the front.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onContextReady(Context context, int requestCode) {
		switch (requestCode) {
		case 4:
			networkManager.load(2, callback);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		switch (requestCode) {
		case 0:

			if (intent != null) {
				if (intent.getStringExtra("succ").equals("1000")) {
					openBookReader(book);

				}
			}
			break;

		}
	}

	void openBookReader(Book book) {
		// Returns without launching or recording anything when either the book or the context
		// field is null.
		if (book == null || context == null) {
			return;
		}

		Intent intent = new Intent(hostActivity, NEB03_EbookReadActivity.class);
		intent.putExtra("eBookId", book.getEbookId());
		intent.putExtra("isFree", 0);
		intent.putExtra("isMenu", 0);
		intent.putExtra("title", book.getBookName());
		intent.putExtra("description", book.getSubtitle());
		intent.putExtra("imageUrl", book.getBookImg());
		String fenxangID;
		// Types 1 and 2 share by the book id and every other type by the e-book id; for example, a
		// type 2 book sends getBookId() as "fenxangID".
		switch (book.getTypes()) {
		case 1:
		case 2:
			fenxangID = book.getBookId();
			break;
		default:
			fenxangID = book.getEbookId();
			break;
		}
		intent.putExtra("fenxangID", fenxangID);

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

		// The e-book id is recorded only after the reader launch has been requested.
		ReadRecorder recorder = new ReadRecorder(context);
		recorder.record(book.getEbookId());
	}
}
