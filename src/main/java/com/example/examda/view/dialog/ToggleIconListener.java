/*
 * Toggles the download dialog's "skip confirmation" checkbox. It picks the image from the state
 * before the click and then flips DownloadPointsDialogs.iconSelected.
 */
package com.example.examda.view.dialog;

import com.example.examda.R;
import android.content.Context;
import android.view.View;

class ToggleIconListener implements View.OnClickListener {

	private final Context context;

	ToggleIconListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		if (DownloadPointsDialogs.icon != null) {
			// The old state decides the image: false shows the selected drawable, because the flip
			// below makes it true.
			if (!DownloadPointsDialogs.iconSelected) {
				DownloadPointsDialogs.icon.setImageDrawable(context.getResources().getDrawable(
						R.drawable.tk_bombbox_choice_sel));
			} else {
				DownloadPointsDialogs.icon.setImageDrawable(context.getResources().getDrawable(
						R.drawable.tk_bombbox_choice));
			}
		}

		// The flag flips even when the icon is null, so the saved preference can change without
		// any visible image.
		DownloadPointsDialogs.iconSelected = !DownloadPointsDialogs.iconSelected;
	}
}
