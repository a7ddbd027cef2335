/*
 * Runnable that cancels the toast currently stored in ToastUtil's static field when run.
 */
package com.example.examda.view;

class ToastDismisser implements Runnable {
	@Override
	public void run() {
		ToastUtil.toast.cancel();
	}
}
