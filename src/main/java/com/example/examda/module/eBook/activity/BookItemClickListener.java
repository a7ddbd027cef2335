/*
 * Opens the detail screen for the book of a list row, passing its book id as "bookId" with the
 * NEW_TASK flag. BookListAdapter sets it on the buy button when the list type is 0, so tapping
 * that button shows the detail page.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.eBook.entitys.Book;

class BookItemClickListener implements OnClickListener {
	final BookListAdapter adapter;
	private final Book book;
	
	BookItemClickListener (BookListAdapter adapter, Book book) {
		this.adapter = adapter;
		this.book = book;
	}
	
	@Override
	public void onClick(View v) {
		// 打开电子书详情
		Intent intent = new Intent(adapter.activity.hostActivity, EB04_EBookDetailActivity.class);
		intent.putExtra("bookId", book.getBookId());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.activity.startActivity(intent);
	}
}
