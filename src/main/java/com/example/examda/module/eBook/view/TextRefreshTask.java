/*
 * Re-sets the TextView's own text so that it lays out again and draws placeholders at their new
 * size.
 */
package com.example.examda.module.eBook.view;

class TextRefreshTask implements Runnable {
	final HtmlImageGetter owner;

	TextRefreshTask(HtmlImageGetter htmlImageGetter) {
		owner = htmlImageGetter;
	}

	@Override
	public void run() {
		owner.textView.setText(owner.textView.getText());
	}
}
