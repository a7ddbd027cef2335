package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
* 不做任何处理
* 
*/
class NoOpClickListener implements View.OnClickListener {
	final NQ12_OfflineSubjectActivity activity;

	NoOpClickListener(NQ12_OfflineSubjectActivity activity) {
		this.activity = activity;
	}

	/**
	 * Registering this listener makes a view clickable while the click itself is ignored.
	 */
	@Override
	public void onClick(View v) {
	}
}
