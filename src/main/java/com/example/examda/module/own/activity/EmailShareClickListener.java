/*
 * Opens an email app with the invite-friend title as subject and a body built from the
 * invitation's code. A logged-out user is sent to the login screen instead.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.examda.R;
import com.example.examda.entitys.Invitation;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class EmailShareClickListener implements android.view.View.OnClickListener {

        final O22_InviteFriendsActivity activity;
        private final Invitation item;

        EmailShareClickListener(O22_InviteFriendsActivity activity, Invitation item) {
            this.activity = activity;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Login is checked on every click. The login screen is started for a result with
            // request code 131842, the same code the other invitation listeners use.
            if (activity.appSession.isNotLoggedIn(activity.hostActivity)) {
                activity.startActivityForResult(new Intent(activity.hostActivity, NO01_UserLoginActivity.class), 131842);
            } else {
                try {
                    // An ACTION_SENDTO intent with a bare mailto: URI is offered only to email
                    // apps. If no app can take it, the catch swallows the error and the click does
                    // nothing.
                    Intent data = new Intent(Intent.ACTION_SENDTO);
                    data.setData(Uri.parse("mailto:"));
                    data.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.title_invite_friend));
                    data.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.msg_share_verify_code, item.getCode()));
                    activity.startActivity(data);
                } catch (Exception e) {
                    //忽略打开邮件程序失败
                }
            }
        }

    }
