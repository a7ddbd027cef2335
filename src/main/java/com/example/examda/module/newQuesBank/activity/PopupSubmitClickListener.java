/*
 * Closes the item popup, then sends a logged-out user to login. A logged-in user either opens
 * NQ26_DialogActivity with request code 0 or sends request 6, which deletes the selected note.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.bravoza.library.view.animation.AnimationButton;

class PopupSubmitClickListener implements View.OnClickListener {

    PopupSubmitClickListener(NQ25_MoreComments comments, PopupWindow popupWindow, ViewGroup container) {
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
        if (!comments.appSession.isNotLoggedIn(comments.hostActivity)) {
            // The choice rests on the reply button's current label. If it matches
            // dialog_commit_reply_to, the tap opens the dialog; any other label deletes the note
            // whose id is in replyText.
            if (((AnimationButton) container.findViewById(R.id.buttonReplyTo)).getText()
                    .equals(comments.getString(R.string.dialog_commit_reply_to))) {
                comments.startActivityForResult(new Intent(comments.hostActivity, NQ26_DialogActivity.class), 0);
            } else {
                comments.networkManager.request(6, comments.callback);
            }
        } else {
            comments.startActivity(new Intent(comments.hostActivity, NO01_UserLoginActivity.class));
        }
    }
}
