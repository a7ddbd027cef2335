/*
 * Click handler for a row's reply-count control. It sends a logged-out user to the login screen
 * and otherwise passes the row's comment id and content to shareComment.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class AnswerCommentReplyListener implements View.OnClickListener{

    final AnswerCommentAdapter adapter;
    private final CommentModelEntity entity;
    AnswerCommentReplyListener(AnswerCommentAdapter adapter, CommentModelEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // The session is checked on every click, so a user who signs in can use the control
        // without the row being bound again.
        if (adapter.activity.appSession.isLoggedOut(adapter.activity.hostActivity)) {
            Intent login = new Intent(adapter.activity.hostActivity, NO01_UserLoginActivity.class);
            adapter.activity.startActivity(login);
        } else {
            adapter.activity.shareComment(entity.getId(), entity.getContent());
        }
    }
}
