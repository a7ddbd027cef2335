/*
 * Click handler that only dismisses the dialog held by DialogManager for the controller's
 * activity.
 */
package com.example.examda.module.newVideo.player;

import android.view.View;

import com.example.examda.common.DialogManager;

class ExitClickListener implements View.OnClickListener {
    final VideoController owner;

    ExitClickListener(VideoController owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        DialogManager.getInstance(this.owner.activity).dismiss();
    }
}
