/*
 * Confirms the input dialog: blank input keeps it open with a warning toast, otherwise the trimmed
 * text goes back to the caller.
 */
package com.example.examda.module.consult.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class DialogConfirmClickListener implements View.OnClickListener {
    final DialogActivity activity;

    DialogConfirmClickListener(final DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.input.getText().toString().trim().equals("")) {// 进行判断，输入信息不能为空
            ToastUtil.showToastById(activity.hostActivity, R.string.warning_input_null);
        } else {
            Intent intent = new Intent();
            // The returned text is trimmed as well, so "  hi " arrives as "hi" under the key
            // "edittext" with RESULT_OK.
            intent.putExtra("edittext", activity.input.getText().toString().trim());// 返回内容给调用的页面
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
