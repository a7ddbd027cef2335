/*
 * Handles the activate button on the book detail screen. If the user still needs to log in, it
 * opens the login screen. Otherwise it opens the activation screen with the book's id, name and
 * subtitle as extras, and the result comes back to the detail activity under request code 2171170.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * 点击激活
 */
class ActivateBookClickListener implements OnClickListener {
	final EB04_EBookDetailActivity activity;
	private final Book book;

	ActivateBookClickListener (EB04_EBookDetailActivity activity, Book book) {
		this.activity = activity;
		this.book = book;
	}

	@Override
	public void onClick(View v) {
		if (activity.appSession.needLogin(activity.hostActivity)) {
			// 进入登录页
			activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
		} else {
			// 进入激活页面
			Intent intent = new Intent(activity.hostActivity, EB05_EBookActivationActivity.class);
			// ActivationCallback.doRequest reads this "bookId" extra back from the activation
			// screen's intent, so the key must stay the same in both places.
			intent.putExtra("bookId", book.getEbookId());
			intent.putExtra("bookName", book.getBookName());
			intent.putExtra("subtitle", book.getSubtitle());
			activity.startActivityForResult(intent, 2171170);
		}
	}
}
