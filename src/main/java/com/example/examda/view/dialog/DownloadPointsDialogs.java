/*
 * Builds, shows and returns a bottom-styled dialog that asks the user to confirm spending points
 * before a download. The cancel button, download view and checkbox row get ClearIconListener,
 * ConfirmDownloadListener and ToggleIconListener. These handlers communicate through the two
 * static fields, so they track only the dialog shown most recently.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationButton;

public class DownloadPointsDialogs {

	/**
	 * Checkbox state, reset to false on every show; ToggleIconListener flips it and
	 * ConfirmDownloadListener saves it to UserSession.
	 */
	static boolean iconSelected;
	/**
	 * Checkbox image of the last dialog shown; the cancel and confirm handlers set it to null when
	 * they close the dialog.
	 */
	static ImageView icon;

	public static Dialog showDownloadPointsDialog(Context context,
			View.OnClickListener downloadPapersListener, int points) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.download_points_dialogs_dialog, null);
		Dialog dialog = new Dialog(context, R.style.DialogStyleBottom);
		dialog.setContentView(dialogView);
		// Outside touches are ignored, but the back key still cancels, and that path runs none of
		// the three handlers wired below.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		iconSelected = false;

		AnimationButton cancelBtn = (AnimationButton) dialogView.findViewById(R.id.d030_cancel_btn);
		TextView pointsText = (TextView) dialogView.findViewById(R.id.d030_points_text);
		View downloadPapersView = dialogView.findViewById(R.id.d030_download_view);
		RelativeLayout checkIconLayout = (RelativeLayout) dialogView
				.findViewById(R.id.d030_icon_rl);
		icon = (ImageView) dialogView.findViewById(R.id.d030_check_icon);

		// The point count is shown in red, padded by two tabs on each side, between two grey
		// labels; for points 20 the red part is tab, tab, 20, tab, tab.
		pointsText.setText(Html
				.fromHtml("<font color=#333333>需要</font><font color=#e13b29>\t\t"
						+ points + "\t\t</font><font color=#333333>积分</font>"));

		cancelBtn.setOnClickListener(new ClearIconListener(dialog));

		downloadPapersView
				.setOnClickListener(new ConfirmDownloadListener(context,
						downloadPapersListener, dialog));

		checkIconLayout.setOnClickListener(new ToggleIconListener(context));

		dialog.show();

		return dialog;
	}
}
