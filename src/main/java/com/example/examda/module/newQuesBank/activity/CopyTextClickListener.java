/*
 * Copies the text of the last tapped comment, held in editText, to the system clipboard, shows a
 * toast and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

/**
 * 复制文本
 */
class CopyTextClickListener implements View.OnClickListener {

    CopyTextClickListener(NQ25_MoreComments comments, PopupWindow popupWindow) {
        this.comments = comments;
        this.popupWindow = popupWindow;
    }

    final NQ25_MoreComments comments;

    private final PopupWindow popupWindow;

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Below API level 11 the branch is skipped, so the tap neither copies nor closes the
        // popup. android.content.ClipboardManager exists only from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clip = (ClipboardManager) comments.hostActivity
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(comments.editText);
            ToastUtil.showToastById(comments.hostActivity, R.string.toast_paste_success);
            popupWindow.dismiss();
        }
    }
}
