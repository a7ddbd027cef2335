/*
 * Copies the comments screen's lastInput text, not the clicked view's text, to the system
 * clipboard, shows a confirmation toast and closes the popup menu.
 */
package com.example.examda.module.consult.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class CopyClickListener implements View.OnClickListener {
    final C05_NewNewsComments activity;
    private final PopupWindow popupWindow;

    CopyClickListener(final C05_NewNewsComments activity, final PopupWindow commentMenu) {
        this.activity = activity;
        this.popupWindow = commentMenu;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(final View view) {
        // android.content.ClipboardManager exists only from API 11; below that the click does
        // nothing and the menu stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cmb = (ClipboardManager) activity.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(activity.lastInput);
            ToastUtil.showToast(activity.hostActivity, activity.getResources().getString(R.string.news_comments_copy));
            popupWindow.dismiss();
        }
    }
}
