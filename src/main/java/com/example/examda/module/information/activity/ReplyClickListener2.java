/*
 * Starts a reply to a comment. A user who needs to log in is sent to NO01_UserLoginActivity and
 * nothing else changes. Otherwise pageIndex is reset to 1, replyText is tagged "click",
 * selectedIndex becomes this row's position, the adapter is refreshed, and the comment popup opens
 * at replyText with the comment's content.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ReplyClickListener2 implements View.OnClickListener {
    final CommentListAdapter adapter;
    private final CommentModelEntity entity;
    private final int position;
    private final CommentViewHolder viewHolder;

    ReplyClickListener2(CommentListAdapter commentListAdapter, CommentViewHolder commentViewHolder, int position, CommentModelEntity commentModelEntity) {
        this.adapter = commentListAdapter;
        this.viewHolder = commentViewHolder;
        this.position = position;
        this.entity = commentModelEntity;
    }

    public void onClick(View v) {
        if (this.adapter.owner.appSession.needLogin(this.adapter.owner.hostActivity)) {
            this.adapter.owner.startActivity(new Intent(this.adapter.owner.hostActivity, NO01_UserLoginActivity.class));
            return;
        }
        // The tag and selectedIndex are set before notifyDataSetChanged, so any rebind it triggers
        // already sees them.
        this.adapter.owner.pageIndex = 1;
        this.viewHolder.replyText.setTag("click");
        this.adapter.owner.selectedIndex = this.position;
        this.adapter.notifyDataSetChanged();
        this.adapter.owner.showCommentPopup(this.viewHolder.replyText, this.entity.getContent());
    }
}
