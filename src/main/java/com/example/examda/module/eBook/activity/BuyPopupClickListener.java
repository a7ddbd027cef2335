/*
 * Shows a BookBuyPopup for the detail screen's book, anchored at the bottom of the
 * ebook_detail_activity_content view. A new popup is built on every tap, and the popup keeps a
 * reference to this listener.
 */
package com.example.examda.module.eBook.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.eBook.entitys.Book;

/**
 * 点击买书弹出框
 */
class BuyPopupClickListener implements OnClickListener {
	final EB04_EBookDetailActivity activity;
	private final Book book;

	BuyPopupClickListener (EB04_EBookDetailActivity activity, Book book) {
		this.activity = activity;
		this.book = book;
	}

	@Override
	public void onClick(View v) {
		BookBuyPopup popupWindow = new BookBuyPopup(this, activity.hostActivity, book);
		popupWindow.showAtLocation((View) activity.findViewById(R.id.ebook_detail_activity_content), Gravity.BOTTOM, 0, 0);
	}
}
