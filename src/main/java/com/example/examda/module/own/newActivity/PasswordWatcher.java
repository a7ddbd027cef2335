/*
 * Watches password input on the NO08 screen. After each change, it shows or hides the icon
 * containers beside the fields that the activity's type uses.
 */
package com.example.examda.module.own.newActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

class PasswordWatcher implements TextWatcher {
    final NO08_SetAccountPwdActivity activity;

    PasswordWatcher(NO08_SetAccountPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TYPE_NEW checks the single field, TYPE_RESET checks the new and confirm fields, and any
        // other type checks all three. Every field for the type is checked again, whichever input
        // changed.
        if (activity.type == NO08_SetAccountPwdActivity.TYPE_NEW) {
            toggleClearButton(activity.singleInput, activity.singleEyeIcon);
        } else if (activity.type == NO08_SetAccountPwdActivity.TYPE_RESET) {
            toggleClearButton(activity.newPwdInput, activity.newEyeIcon);
            toggleClearButton(activity.confirmPwdInput, activity.confirmEyeIcon);
        } else {
            toggleClearButton(activity.singleInput, activity.singleEyeIcon);
            toggleClearButton(activity.newPwdInput, activity.newEyeIcon);
            toggleClearButton(activity.confirmPwdInput, activity.confirmEyeIcon);
        }
    }

    private void toggleClearButton(EditText editText, ImageView clearButton) {
        // The icon sits with its word in its own container, which shows and hides with it.
        View buttonBox = (View) clearButton.getParent();
        if (TextUtils.isEmpty(editText.getText())) {
            buttonBox.setVisibility(View.GONE);
        } else {
            // Only a GONE container is made visible, and an INVISIBLE one is left unchanged.
            if (buttonBox.getVisibility() == View.GONE) {
                buttonBox.setVisibility(View.VISIBLE);
            }
        }
    }
}
