/*
 * Copies the activity's current content string to the system clipboard, shows a short toast and
 * closes the popup menu this listener was attached to.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.view.ToastUtil;

class CopyTextListener implements View.OnClickListener {
    final NQ23_QuestionNoteDetActivity activity;
    private final PopupWindow pwMyPopWindow;

    CopyTextListener(NQ23_QuestionNoteDetActivity activity, PopupWindow pwMyPopWindow) {
        this.activity = activity;
        this.pwMyPopWindow = pwMyPopWindow;
    }

    @Override
    public void onClick(View view) {
        // Below Honeycomb nothing happens, and the popup stays open because dismiss sits inside
        // the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) activity.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(activity.content);
            ToastUtil.showToast(activity.hostActivity, "已经复制到您的剪切板");
            this.pwMyPopWindow.dismiss();
        }
    }
}
