/*
 * Opens a messaging app with a text carrying the invitation code, or sends a logged-out user to
 * the login screen with request code 131842.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.examda.R;
import com.example.examda.entitys.Invitation;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class SmsShareClickListener implements android.view.View.OnClickListener {

        final O22_InviteFriendsActivity activity;
        private final Invitation item;

        SmsShareClickListener(O22_InviteFriendsActivity activity, Invitation item) {
            this.activity = activity;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (activity.appSession.isNotLoggedIn(activity.hostActivity)) {
                activity.startActivityForResult(new Intent(activity.hostActivity, NO01_UserLoginActivity.class), 131842);
            } else {
                try {
                    // ACTION_SENDTO with a bare smsto: URI opens a new message with no recipient,
                    // and the text goes in the sms_body extra. If no app handles it, the exception
                    // is swallowed and the click does nothing.
                    Intent sms = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                    sms.putExtra("sms_body", activity.getString(R.string.msg_share_verify_code, item.getCode()));
                    activity.startActivity(sms);
                } catch (Exception e) {
                    //忽略打开短信失败
                }
            }
        }

    }
