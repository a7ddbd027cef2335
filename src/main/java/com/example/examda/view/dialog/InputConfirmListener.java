/*
 * Confirm-button handler for InputDialog: empty input shows the field's hint as a toast and keeps
 * the dialog open; otherwise the text goes to onConfirm and the dialog is dismissed.
 */
package com.example.examda.view.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.examda.view.ToastUtil;

class InputConfirmListener implements View.OnClickListener {
    private final EditText input;
    final InputDialog dialog;

    InputConfirmListener(InputDialog inputDialog, EditText editText) {
        this.dialog = inputDialog;
        this.input = editText;
    }

    @Override
    public void onClick(View view) {
        Editable text = input.getText();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(dialog.context, input.getHint().toString());
        } else {
            // onConfirm runs before dismiss, while the dialog is still showing.
            dialog.onConfirm(text.toString());
            dialog.dismiss();
        }
    }
}
