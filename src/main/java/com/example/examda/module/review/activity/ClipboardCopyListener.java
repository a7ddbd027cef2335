/*
 * Copies the activity's keyword to the system clipboard from a popup menu, then shows a
 * confirmation toast and closes the popup. The keyword is the text of the last highlighted review
 * or reply.
 */
package com.example.examda.module.review.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class ClipboardCopyListener implements View.OnClickListener {
    private final PopupWindow window;
    final R07_CourseEvaluationActivity activity;

    ClipboardCopyListener(R07_CourseEvaluationActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        // 实例化剪贴板
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // Runs only on Honeycomb or later; below that the click does nothing, and the popup is
            // not dismissed either.
            ClipboardManager myClipboard = (ClipboardManager)activity.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 设置剪贴板的内容
            myClipboard.setText(activity.keyword);
            // 内容放进剪贴板后给出提示
            ToastUtil.showToastById(activity.hostActivity, R.string.copy_comment_click_listener_toast);
            window.dismiss();
        }
    }
}
