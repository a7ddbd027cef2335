/*
 * Closes the item popup and acts on the comment at comments.position if it is not yet digged. The
 * tap either diggs it or opens NQ26_DialogActivity with request code 1, and a logged-out user is
 * sent to login instead.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.bravoza.library.view.animation.AnimationButton;

class ReportOrSubmitClickListener implements View.OnClickListener {

    ReportOrSubmitClickListener(NQ25_MoreComments comments, PopupWindow popupWindow, ViewGroup container) {
        this.comments = comments;
        this.popupWindow = popupWindow;
        this.container = container;
    }

    final NQ25_MoreComments comments;

    private final PopupWindow popupWindow;
    private final ViewGroup container;

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // If the comment is already digged, the tap only closes the popup.
        if (!comments.comments.get(comments.position).isDigg()) {
            if (!comments.appSession.isNotLoggedIn(comments.hostActivity)) {
                // When the reply button reads dialog_commit_reply_to, the tap sends request 4,
                // guarded by isPraised so that a pending like is not sent twice. Any other label
                // opens the dialog.
                if (((AnimationButton) container.findViewById(R.id.buttonReplyTo)).getText()
                        .equals(comments.getString(R.string.dialog_commit_reply_to))) {
                    if (!comments.isPraised) {
                        comments.isPraised = true;
                        comments.networkManager.request(4, comments.callback);
                    }
                } else {
                    comments.startActivityForResult(new Intent(comments.hostActivity, NQ26_DialogActivity.class), 1);
                }
            } else {
                comments.startActivity(new Intent(comments.hostActivity, NO01_UserLoginActivity.class));
            }
        }
    }
}
