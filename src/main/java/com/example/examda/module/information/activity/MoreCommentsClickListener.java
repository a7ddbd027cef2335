/*
 * Opens C06_NewMoreComments for one comment. It passes the comment's id, the activity's groupName
 * and objectName, and the comment entity itself under the key all.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.C06_NewMoreComments;
import com.example.examda.module.information.entitys.CommentModelEntity;

class MoreCommentsClickListener implements View.OnClickListener{
    private final CommentModelEntity comment;
    final  CommentListAdapter adapter;

    MoreCommentsClickListener(CommentListAdapter adapter, CommentModelEntity commentModelEntity) {
        this.adapter = adapter;
        this.comment = commentModelEntity;
    }
    @Override
    public void onClick(View view) {
        // Passing the entity as an extra compiles only if CommentModelEntity is Serializable or
        // Parcelable.
        adapter.owner.startActivity(new Intent(adapter.owner.hostActivity, C06_NewMoreComments.class).putExtra("commentId", this.comment.getId()).putExtra("groupName", adapter.owner.groupName).putExtra("objectName", adapter.owner.objectName).putExtra("all", this.comment));
    }
}
