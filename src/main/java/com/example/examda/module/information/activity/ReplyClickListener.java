/*
 * Reply action in the comment popup. It marks the comment as the reply target in currentCommentId
 * and dismisses the popup. A signed-in user then gets DialogActivity opened for a result;
 * otherwise the login screen opens.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ReplyClickListener  implements View.OnClickListener{
    private final CommentModelEntity comment;
    private final PopupWindow popupWindow;
    final IF08_AskAnswerDetailActivity owner;

     ReplyClickListener(IF08_AskAnswerDetailActivity activity, CommentModelEntity commentModelEntity, PopupWindow popupWindow) {
        this.owner = activity;
        this.comment = commentModelEntity;
        this.popupWindow = popupWindow;
    }
    @Override
    public void onClick(View view) {
        // This is set before the sign-in check, so the id is recorded even when the login screen
        // opens. CommentSubmitTask later posts the reply under this id.
        owner.currentCommentId = this.comment.getId();
        this.popupWindow.dismiss();
        if (!owner.appSession.isMemberInfoEmpty(owner.hostActivity)) {
            // The dialog's result comes back to the activity with request code 9438726.
            owner.startActivityForResult(new Intent(owner.hostActivity, DialogActivity.class), 9438726);
        } else {
            Intent intent=new Intent(owner.hostActivity,NO01_UserLoginActivity.class);
            owner.startActivity(intent);
        }
    }
}
