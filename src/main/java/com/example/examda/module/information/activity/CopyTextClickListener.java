/*
 * Click handler in the comment popup. It copies the comment's text to the system clipboard, shows
 * a confirmation toast and then dismisses the popup.
 */
package com.example.examda.module.information.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class CopyTextClickListener  implements View.OnClickListener{
    /**
     * The text to copy, captured when the popup's listener is built.
     */
    private final String content;
    private final PopupWindow popupWindow;
     final IF08_AskAnswerDetailActivity owner;

   CopyTextClickListener(  IF08_AskAnswerDetailActivity activity, String content, PopupWindow popupWindow) {
        this.owner = activity;
        this.content = content;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // android.content.ClipboardManager exists from API 11 (Honeycomb). Below that level the
        // tap does nothing, and the popup is not dismissed either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ((ClipboardManager) this.owner.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setText( this.content);
            ToastUtil.showToast( this.owner.hostActivity,  this.owner.getResources().getString(R.string.answer_copy_tip_1));
            this.popupWindow.dismiss();
        }
    }
}
