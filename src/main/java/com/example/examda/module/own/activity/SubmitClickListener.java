/*
 * Checks the invitation code field and, when it holds text, starts verification as request type 1
 * through the activity's network manager, with SubmitTaskHandler.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.EditText;

import com.example.examda.entitys.Invitation;
import com.example.examda.view.ToastUtil;

class SubmitClickListener implements View.OnClickListener {

        final O22_InviteFriendsActivity activity;
        private final EditText input;
        private final Invitation item;

        SubmitClickListener(O22_InviteFriendsActivity activity, EditText input, Invitation item) {
            this.activity = activity;
            this.input = input;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // An empty field shows its own hint as a toast instead of sending, so the hint text
            // doubles as the prompt.
            if (input.getText().length() <= 0) {
                ToastUtil.showToast(activity.hostActivity, input.getHint().toString());
                return;
            }
            activity.networkManager.execute(1, new SubmitTaskHandler(this, item, input));
        }

    }
