/*
 * Buy popup for a single book. The BuyPopupWindow base class is built from the activity and the
 * book, and this subclass only keeps the BuyPopupClickListener that created it.
 */
package com.example.examda.module.eBook.activity;

import android.app.Activity;

import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.module.eBook.view.BuyPopupWindow;

/**
 * 对象化的 PopupWindow
 */
class BookBuyPopup extends BuyPopupWindow {
	final BuyPopupClickListener clickListener;
	BookBuyPopup (BuyPopupClickListener clickListener, Activity context, Book book) {
		super(context, book);
		this.clickListener = clickListener;
	}
}
