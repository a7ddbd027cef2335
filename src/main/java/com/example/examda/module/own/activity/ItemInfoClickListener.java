/*
 * When the bound view is tapped, shows the invitation's message text in a dialog with one button
 * and no click handler.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.entitys.Invitation;
import com.example.examda.view.dialog.DialogHelper;

class ItemInfoClickListener implements View.OnClickListener {

        final O22_InviteFriendsActivity activity;
        private final Invitation item;

        ItemInfoClickListener(O22_InviteFriendsActivity activity, Invitation item) {
            this.activity = activity;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            DialogHelper.showMessageButton(activity.hostActivity, item.getMsg(), null);
        }

    }
