/*
 * Starts the login screen for a result on every click with request code 131842, like the other
 * invite listeners, without first checking whether a user is logged in.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginRedirectClickListener implements android.view.View.OnClickListener {

        final O22_InviteFriendsActivity activity;

        LoginRedirectClickListener(O22_InviteFriendsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.startActivityForResult(new Intent(activity.hostActivity, NO01_UserLoginActivity.class), 131842);
        }

    }
