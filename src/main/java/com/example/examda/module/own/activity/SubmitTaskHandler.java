/*
 * Sends the entered invitation code for verification and updates the invite screen with the
 * outcome. onStart puts up a loading dialog, replacing any previous one in the shared
 * loadingDialog field, and onFinish dismisses it. onSuccess marks the invitation as status 3 and
 * redraws it through showInviteStatus, while onFailure shows the server's text in a dialog.
 */
package com.example.examda.module.own.activity;

import android.os.Message;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.Invitation;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class SubmitTaskHandler extends NetworkCallback {

        final SubmitClickListener outer;
        private final Invitation item;
        private final EditText input;

        SubmitTaskHandler(SubmitClickListener outer, Invitation item, EditText input) {
            super();
            this.outer = outer;
            this.item = item;
            this.input = input;
        }

        @Override
        public void onStart() {
            if (outer.activity.loadingDialog != null) {
                outer.activity.loadingDialog.dismiss();
            }
            outer.activity.loadingDialog = new LoadingDialog(outer.activity.hostActivity, R.string.text_loading_verify, false);
        }

        @Override
        public void onFinish() {
            outer.activity.loadingDialog.dismiss();
        }

        @Override
        public void onFailure(Message message) {
            DialogHelper.showOneButtonRes(outer.activity.hostActivity, R.string.text_prompt, (String) message.obj, R.string.text_close, null);
        }

        @Override
        public void onSuccess(Message message) {
            // The status is changed on the same Invitation object the listener was built with, so
            // the object already on screen now carries status 3.
            item.setInvitationStatus(3);
            outer.activity.showInviteStatus(item);
        }

        @Override
        public Message doRequest() {
            // The code is read and trimmed when the request runs, so " AB12 " is sent as "AB12".
            return new AccountApi().verifyCode(outer.activity.hostActivity, input.getText().toString().trim());
        }

    }
