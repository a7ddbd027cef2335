/*
 * Handles the catalog button on the detail screen. Books of type 1 get a one-button dialog. Other
 * books open EB06_DirMarGroupActivity with the ebook id, isFree (0 when bought, 1 otherwise),
 * isMenu 1, the name, subtitle, cover URL and a "fenxangID".
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.view.dialog.DialogHelper;

/**
 * 点击书籍目录
 */
class DirectoryClickListener implements OnClickListener {

	final EB04_EBookDetailActivity activity;
	private final Book book;

	DirectoryClickListener (EB04_EBookDetailActivity activity, Book book) {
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
			Intent intent = new Intent(activity.hostActivity, EB06_DirMarGroupActivity.class);
			intent.putExtra("eBookId", book.getEbookId());
			intent.putExtra("isFree", book.isBuy() ? 0 : 1);
			intent.putExtra("isMenu", 1);
			intent.putExtra("title", book.getBookName());
			intent.putExtra("description", book.getSubtitle());
			intent.putExtra("imageUrl", book.getBookImg());
			intent.putExtra("fenxangID", getFenxangID());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}

	/**
	 * Picks the "fenxangID" value: the book id for types 1 and 2, the ebook id otherwise. Because
	 * onClick already stops type 1 with a dialog, only type 2 reaches the book-id branch from this
	 * class.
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
