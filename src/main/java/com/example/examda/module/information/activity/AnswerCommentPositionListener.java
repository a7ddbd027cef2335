/*
 * Click handler that records the row's position in the activity's totalCount field and requests
 * action 1 for the row's comment, so the delete callback knows which row index to remove.
 */
package com.example.examda.module.information.activity;

import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;

class AnswerCommentPositionListener implements View.OnClickListener{

    final AnswerCommentAdapter adapter;
    private final int position;
    private final CommentModelEntity entity;
    AnswerCommentPositionListener(AnswerCommentAdapter adapter, int position, CommentModelEntity entity){
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.totalCount = position;
        adapter.activity.requestCommentAction(entity.getId(), 1);
    }
}
