/*
 * On click, it builds a guide URL from the current class ID, or "0" when AppManager reports no
 * current marks, and starts the guide activity with a title and the URL as extras.
 */
package com.example.examda.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.manager.AppManager;
import com.example.examda.module.information.api.ApiUrls;
import com.example.examda.module.information.activity.IF10_NovisGuideActivity;

/**
 * Opens the guide page for the current class, then closes DialogHelper.currentDialog.
 */
class OpenGuideListener implements View.OnClickListener {

	private final Context context;

	OpenGuideListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		AppManager appManager = AppManager.getInstance();

		final String classId;
		// With no current marks, the class ID falls back to "0", so getClassId is never reached
		// for the empty case.
		if (appManager.isCurrentMarksEmpty(context)) {
			classId = "0";
		} else {
			classId = appManager.getCurrentMarks(context).getClassId();
		}

		// classId and the fixed "2" fill the template's two format slots in order; classId "15" is
		// inserted first, then "2".
		String guideUrl = String.format(new ApiUrls().myClassAppHtmlUrl, classId, "2");
		context.startActivity(new Intent(context, IF10_NovisGuideActivity.class)
				.putExtra("title",
						context.getString(R.string.open_guide_listener_text))
				.putExtra("linkUrl", guideUrl));

		// The dialog is closed only after startActivity returns, so an exception from it leaves
		// the dialog open.
		DialogHelper.currentDialog.dismiss();
	}
}
