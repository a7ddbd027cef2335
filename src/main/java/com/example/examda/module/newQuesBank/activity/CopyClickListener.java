/*
 * Copies the activity's text field to the clipboard, shows a confirmation toast and closes the
 * popup; QuesListAdapter fills that field when it shades a clicked row.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class CopyClickListener implements View.OnClickListener {
    final NQ24_QuestEvaluationActivity activity;

    private final PopupWindow popup;

    CopyClickListener(final NQ24_QuestEvaluationActivity activity, final PopupWindow popup) {
	this.activity = activity;

	this.popup = popup;
    }

    @Override
    public void onClick(final View v) {
	// Below API 11 nothing happens, since android.content.ClipboardManager only exists from that
	// level.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    ClipboardManager clipboard = (ClipboardManager) activity.hostActivity
		    .getSystemService(Context.CLIPBOARD_SERVICE);
	    clipboard.setText(activity.text);
	    ToastUtil.showToastById(activity.hostActivity, R.string.copy_successful);
	    popup.dismiss();
	}
    }
}
