/*
 * Shares the logged-in user's invitation link through ShareHelper.shareByType, or sends a
 * logged-out user to the login screen. It is one of five share listeners that differ only in the
 * last shareByType argument, here 1179650.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.wxapi.ShareHelper;

class FavoriteShareClickListener implements android.view.View.OnClickListener {

        final O22_InviteFriendsActivity activity;

        FavoriteShareClickListener(O22_InviteFriendsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.appSession.isNotLoggedIn(activity.hostActivity)) {
                activity.startActivityForResult(new Intent(activity.hostActivity, NO01_UserLoginActivity.class), 131842);
            } else {
                // Fixed values go into the shared session's name and imageUrl just before sharing.
                // Other share paths overwrite the same fields, so the last share to run decides
                // what they hold.
                activity.appSession.name = "101";
                activity.appSession.imageUrl = "\u9080\u8bf7\u597d\u53cb";

                // The link is the invitation URL with the user id appended. getUserInfo is
                // dereferenced directly, on the assumption that a logged-in session has user info.
                new ShareHelper().shareByType(activity.hostActivity, activity.getString(R.string.title_invite_friend), activity.getString(R.string.msg_invite_friend),
                        new ApiConfig().urlInvitation + activity.appSession.getUserInfo(activity.hostActivity).getUserId(), new ApiConfig().urlAndroidIcon, 1179650);
            }
        }

    }
