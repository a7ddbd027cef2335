/*
 * Copies the text of the TextView given at construction to the system clipboard, shows the
 * common_copy_success toast and closes the activity's popup.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class CopyClickListener implements View.OnClickListener {
    final AnswerListAdapter2 adapter;
    private final TextView textView;

    CopyClickListener(AnswerListAdapter2 adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // android.content.ClipboardManager exists only from API 11, Honeycomb; on older versions
        // the click does nothing, not even closing the popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ((ClipboardManager) this.adapter.activity.hostActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.textView.getText());
            ToastUtil.showToast(this.adapter.activity.hostActivity, this.adapter.activity.hostActivity.getResources().getString(R.string.common_copy_success));
            this.adapter.activity.popupWindow.dismiss();
        }
    }
}
