/*
 * CommentListAdapter attaches this listener to the head row's statusText, together with that row's
 * entity. A true result from isMemberInfoEmpty counts as signed out, and the signed-in branch
 * passes the id and content to shareComment as they are.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * Branches on isMemberInfoEmpty. One branch opens the login screen, and the other shares this comment's
 * id and content.
 */
class ReplyToCommentClickListener implements View.OnClickListener{
    /**
     * Entity captured at bind time. Each rebind attaches a new listener holding the current
     * entity.
     */
    private final CommentModelEntity comment;
    final CommentListAdapter adapter;

    ReplyToCommentClickListener(CommentListAdapter adapter, CommentModelEntity commentModelEntity) {
        this.adapter = adapter;
        this.comment = commentModelEntity;
    }
    @Override
    public void onClick(View view) {
        if (adapter.owner.appSession.isMemberInfoEmpty(adapter.owner.hostActivity)) {
            adapter.owner.startActivity(new Intent(adapter.owner.hostActivity, NO01_UserLoginActivity.class));
        } else {
            adapter.owner.shareComment(this.comment.getId(), this.comment.getContent());
        }
    }
}
