/*
 * Forwards any click on the view it is set on to EB06_DirMarGroupActivity.openReader; it holds no
 * state of its own.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.view.View.OnClickListener;

class OpenReaderClickListener implements OnClickListener {
	final EB06_DirMarGroupActivity activity;

	OpenReaderClickListener (EB06_DirMarGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openReader();
	}
}
