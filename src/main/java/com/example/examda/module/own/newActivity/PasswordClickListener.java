/*
 * Handles clicks on the NO08 password screen by view id. The single-field icon empties that field,
 * the two eye icons switch their field between masked and plain text, and the submit view calls
 * submit. newVisible and confirmVisible on the activity hold each eye's state and are flipped on
 * every click.
 */
package com.example.examda.module.own.newActivity;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.examda.R;

class PasswordClickListener implements View.OnClickListener {
    final NO08_SetAccountPwdActivity activity;

    PasswordClickListener(NO08_SetAccountPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.singleEyeIcon:
                activity.singleInput.setText("");
                break;
            case R.id.newEyeIcon:
                togglePasswordVisibility(activity.newPwdInput, 1, activity.newEyeIcon);
                break;
            case R.id.confirmEyeIcon:
                togglePasswordVisibility(activity.confirmPwdInput, 2, activity.confirmEyeIcon);
                break;
            case R.id.no08_set_account_pwd_activity_view:
                activity.submit();
                break;
            default:
                break;
        }
    }

    private void togglePasswordVisibility(EditText editText, int maskType, ImageView button) {
        // The flag is read before it is flipped: true shows plain text and sets the flag false,
        // and false masks the text and sets it true. Starting from false, the first click masks
        // the text and the next one reveals it.
        boolean isVisible = maskType == 1 ? activity.newVisible : activity.confirmVisible;
        //选择状态 显示明文--设置为可见的密码
        if (isVisible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            button.setBackgroundResource(R.drawable.icon_pwd_select_1);
        } else {// 否则隐藏密码
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            button.setBackgroundResource(R.drawable.icon_pwd_select);
        }
        //是否选择状态
        if (maskType == 1) {
            activity.newVisible = !activity.newVisible;
        } else {
            activity.confirmVisible = !activity.confirmVisible;
        }
        // Redraws the field with the new transformation.
        editText.postInvalidate();
        // 光标移到文字末尾
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }
    }
}
