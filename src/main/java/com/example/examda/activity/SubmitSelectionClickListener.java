/*
 * Returns the selected URL list to the caller as the "data" extra with RESULT_OK and finishes.
 * With a null or empty list, it only shows a toast and the screen stays open.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

import java.io.Serializable;

/**
 * 提交选择按钮点击监听器 — 将选中的照片 URL 返回给调用方
 */
class SubmitSelectionClickListener implements View.OnClickListener {

    final E04_CoolViewActivity activity;

    SubmitSelectionClickListener(E04_CoolViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedUrls != null && activity.selectedUrls.size() != 0) {
            Intent data = new Intent();
            // The list is cast to Serializable, so its runtime type must be serializable or the
            // cast fails.
            data.putExtra("data", (Serializable) activity.selectedUrls);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            ToastUtil.showToastById(activity.hostActivity, R.string.nothing_selected);
        }
    }
}
