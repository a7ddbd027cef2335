/*
 * Handles the read button on the detail screen. Books of type 1 get a one-button dialog. Other
 * books open NEB03_EbookReadActivity with the same extras that DirectoryClickListener sends,
 * except that isMenu is 0 instead of 1.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.module.eBook.newActivity.NEB03_EbookReadActivity;
import com.example.examda.view.dialog.DialogHelper;

/**
 * 点击阅读
 */
class ReadClickListener implements OnClickListener {
	final EB04_EBookDetailActivity activity;
	private final Book book;
	
	ReadClickListener (EB04_EBookDetailActivity activity, Book book) {
		this.activity = activity;
		this.book = book;
	}
	
	@Override
	public void onClick(View v) {
		if (book.getTypes() == 1) {
			DialogHelper.showOneButtonRes(activity.hostActivity,
					R.string.dialog_title_default,
					activity.getString(R.string.dialog_message_ebook_on_line_cannot_read),
					R.string.dialog_close_button, null);
		} else {
			Intent intent = new Intent(activity.hostActivity, NEB03_EbookReadActivity.class);
			intent.putExtra("eBookId", book.getEbookId());
			// 0 marks a bought book and 1 any other book, the same encoding that
			// DirectoryClickListener uses.
			intent.putExtra("isFree", book.isBuy() ? 0 : 1);
			intent.putExtra("isMenu", 0);
			intent.putExtra("title", book.getBookName());
			intent.putExtra("description", book.getSubtitle());
			intent.putExtra("imageUrl", book.getBookImg());
			intent.putExtra("fenxangID", getFenxangID());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}
	
	/**
	 * Uses the same rule as DirectoryClickListener: types 1 and 2 send the book id, and other
	 * types send the ebook id. onClick stops type 1 with the dialog first, so only type 2 reaches
	 * the book-id case here.
	 */
	private String getFenxangID() {
		switch (book.getTypes()) {
			case 1:
			case 2:
				return book.getBookId();
			default:
				return book.getEbookId();
		}
	}
}
