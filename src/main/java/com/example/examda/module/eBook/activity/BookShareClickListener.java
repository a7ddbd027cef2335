/*
 * Opens the share dialog for the book on the detail screen, passing its name, subtitle, cover
 * image and a link. The link is BookUrls.bookInfoUrl followed by an id: books of type 1 and 2 use
 * the book id, and every other type uses the ebook id. Before building the dialog, it sets the
 * session's name field to "0" and empties its imageUrl field.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.module.eBook.remote.BookUrls;
import com.example.examda.wxapi.ShareHelper;

/**
 * 点击分享
 */
class BookShareClickListener implements OnClickListener {
	final EB04_EBookDetailActivity activity;
	private final Book book;

	BookShareClickListener (EB04_EBookDetailActivity activity, Book book) {
		this.activity = activity;
		this.book = book;
	}

	@Override
	public void onClick(View v) {

		//----------- 添加分享渠道记录 --------------//
		activity.appSession.name = "0";
		activity.appSession.imageUrl = "";

		//----------- 判断是哪个 index --------------//
		String picUrl = book.getBookImg();
		String content = book.getSubtitle();
		String shareId = "";
		switch (book.getTypes()) {
			case 1:
			case 2:
				shareId = book.getBookId();
				break;
			default:
				shareId = book.getEbookId();
		}
		String shareContentUrl = new BookUrls().bookInfoUrl;
		String url = shareContentUrl + shareId;

		new ShareHelper().showShareDialogDefault(activity.hostActivity, book.getBookName(), content, url, picUrl);
	}
}
