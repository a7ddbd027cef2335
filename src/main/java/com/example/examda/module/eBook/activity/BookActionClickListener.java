/*
 * Handles a tap on a list row when the list's "type" extra is not 0 (see BookListAdapter). Books
 * of type 1 get a one-button dialog instead of opening. For other books, a logged-in user goes
 * straight to the list activity's openBookReader. A user who must log in is sent to the login
 * screen for a result with request code 0 and is shown a toast.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.module.eBook.entitys.Book;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;

/**
 * 点击购买或阅读
 */
class BookActionClickListener implements OnClickListener {
	final BookListAdapter adapter;
	private final Book book;
	
	BookActionClickListener (BookListAdapter adapter, Book book) {
		this.adapter = adapter;
		this.book = book;
	}
	
	@Override
	public void onClick(View v) {
		if (book.getTypes() == 1) {
			DialogHelper.showOneButtonRes(adapter.activity.hostActivity,
					R.string.dialog_title_default,
					adapter.activity.getString(R.string.dialog_message_ebook_on_line_cannot_read),
					R.string.dialog_close_button, null);
		} else {
			if (adapter.activity.appSession.needLogin(adapter.activity.hostActivity)) {
				// 弹出登录界面
				adapter.activity.startActivityForResult(new Intent(adapter.activity.hostActivity,
						NO01_UserLoginActivity.class), 0);
				// The tapped book is kept on the list activity while the login screen is open.
				adapter.activity.book = book;
				ToastUtil.showToastById(adapter.activity.hostActivity, R.string.msg_login_need_login);
			} else {
				adapter.activity.openBookReader(book);
			}
		}
	}
}
