/*
 * Handles a tap on a comment row's first-reply text; signed-out users are sent to the login
 * screen. Otherwise it sets pageIndex to 2, so that PraiseClickListener checks the first reply's
 * id. It then tags statusText with "click" so the next bind greys it once, stores the row position
 * in selectedIndex and redraws the list. Finally it opens the comment popup on statusText with the
 * reply's content.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class SubCommentClickListener implements View.OnClickListener{
    private final CommentModelEntity replyComment;
    private final CommentViewHolder holder;
    private final int position;
     final CommentListAdapter adapter;

    SubCommentClickListener(  CommentListAdapter adapter,   CommentViewHolder holder, int position, CommentModelEntity commentModelEntity) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.replyComment = commentModelEntity;
    }
    @Override
    public void onClick(View view) {
        if (adapter.owner.appSession.isMemberInfoEmpty(adapter.owner.hostActivity)) {
            adapter.owner.startActivity(new Intent(adapter.owner.hostActivity, NO01_UserLoginActivity.class));
        } else {
            adapter.owner.pageIndex = 2;
            this.holder.statusText.setTag("click");
            adapter.owner.selectedIndex = this.position;
            // The redraw is requested before the popup opens, so the grey highlight shows while
            // the popup is on screen.
            adapter.notifyDataSetChanged();
            adapter.owner.showCommentPopup(this.holder.statusText, this.replyComment.getContent());
        }
    }

}
