/*
 * Returns the typed text to the caller, or keeps the dialog open with a toast when the text is
 * blank.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.view.ToastUtil;

/**
 * 提交按键响应事件
 */
class DialogSubmitClickListener implements View.OnClickListener {

    DialogSubmitClickListener(NQ26_DialogActivity activity) {
        this.activity = activity;
    }

    final NQ26_DialogActivity activity;

    @Override
    public void onClick(View v) {
        // 发表内容不能为空
        if (activity.editText.getText().toString().trim().equals("")) {
            ToastUtil.showToast(activity.hostActivity, "请输入要发布的内容哦");
        } else {
            // The result carries the trimmed text as "edittext" and the current score as "rank".
            // For example, "  abc " typed with score 3 returns "abc" and 3.
            Intent intent = new Intent();
            intent.putExtra("edittext", activity.editText.getText().toString().trim());
            intent.putExtra("rank", activity.score);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }

}
