/*
 * Click handler for a row's header area that opens the detail view for that row's comment id
 * through the activity's showCommentDetail.
 */
package com.example.examda.module.information.activity;

import android.view.View;

import com.example.examda.module.information.entitys.CommentModelEntity;

class AnswerCommentActionListener implements View.OnClickListener {
    final AnswerCommentAdapter adapter;
    private final CommentModelEntity entity;
    AnswerCommentActionListener(AnswerCommentAdapter adapter, CommentModelEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showCommentDetail(entity.getId());
    }
}
