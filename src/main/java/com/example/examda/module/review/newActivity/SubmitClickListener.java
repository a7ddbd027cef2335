/*
 * Checks the NR03_SignProtocolActivity form on submit and sends it only when every check passes.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.CheckBox;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.validation.IdCardValidator;
import com.bravoza.library.methods.util.InputValidator;

class SubmitClickListener implements View.OnClickListener {
    final NR03_SignProtocolActivity activity;
    private final CheckBox protocolCheckBox;
    SubmitClickListener(NR03_SignProtocolActivity activity,CheckBox checkBox){
        this.activity=activity;
        this.protocolCheckBox=checkBox;
    }
    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure: empty name, empty id, id rejected by
        // IdCardValidator, a phone that is neither a mobile nor a landline number, and an unticked
        // agreement box. Empty fields and a bad phone are reported with the field's own hint text.
        // The validator is treated as returning an empty string for a good id, and its non-empty
        // message becomes the toast.
        if (activity.trueNameInput.getText().toString().trim().equals(""))
            ToastUtil.showToast(activity.hostActivity, activity.trueNameInput.getHint().toString());
        else if (activity.codeIdInput.getText().toString().trim().equals(""))
            ToastUtil.showToast(activity.hostActivity, activity.codeIdInput.getHint().toString());
        else if (!new IdCardValidator().validate(activity.codeIdInput.getText().toString().trim()).equals(""))
            ToastUtil.showToast(activity.hostActivity, new IdCardValidator().validate(activity.codeIdInput.getText().toString().trim()));
        else if (!new InputValidator().isMobileNumber(activity.telInput.getText().toString().trim()) && !new InputValidator().isPhoneNumber(activity.telInput.getText().toString().trim()))
            ToastUtil.showToast(activity.hostActivity, activity.telInput.getHint().toString());
        else if (!protocolCheckBox.isChecked())
            ToastUtil.showToastById(activity.hostActivity, R.string.welcome_sign_agreement_hint);
        else {
            // All checks passed, so the request runs with type 2 through the activity's callback.
            activity.networkManager.execute(2, activity.callback);
        }
    }
}
