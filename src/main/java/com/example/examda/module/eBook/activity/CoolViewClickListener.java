/*
 * Handles a tap on the cover on the detail screen. It calls E04_CoolViewActivity.launchWithUrls
 * with the detail-title string, 0 and the book's cover image URL; no other book data is passed.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.activity.E04_CoolViewActivity;
import com.example.examda.module.eBook.entitys.Book;

/**
 * 点击封面
 */
class CoolViewClickListener implements OnClickListener {
	private final Book book;
	final EB04_EBookDetailActivity activity;
	
	CoolViewClickListener (EB04_EBookDetailActivity activity, Book book) {
		this.activity = activity;
		this.book = book;		
	}

	@Override
	public void onClick(View v) {
		E04_CoolViewActivity.launchWithUrls(activity.hostActivity,
				activity.getString(R.string.fragment_ebook_detail_book_detail_title),
				0, book.getBookImg());
	}
}
