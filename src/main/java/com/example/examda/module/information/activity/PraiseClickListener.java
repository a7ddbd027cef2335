/*
 * Praise action in the comment popup. It dismisses the popup, then either records the comment id
 * in params and calls loadComments with that id, or shows a toast saying the comment was already
 * praised.
 */
package com.example.examda.module.information.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.example.examda.R;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.example.examda.view.ToastUtil;

import java.util.List;

class PraiseClickListener implements View.OnClickListener{

    private final CommentModelEntity comment;
    private final PopupWindow popupWindow;
     final IF08_AskAnswerDetailActivity owner;

    PraiseClickListener(IF08_AskAnswerDetailActivity activity, PopupWindow popupWindow, CommentModelEntity commentModelEntity) {
        this.owner = activity;
        this.popupWindow = popupWindow;
        this.comment = commentModelEntity;
    }
    @Override
    public void onClick(View view) {
        this.popupWindow.dismiss();
        List<CommentModelEntity> replys = this.comment.getCommentModelList();
        // pageIndex decides which id is checked. With 1 it checks the comment's own id, and with 2
        // the id of its first reply, which must exist. Any other value always leads to the toast.
        // SubCommentClickListener sets pageIndex to 2.
        if ((!owner.params.containsKey(this.comment.getId()) && owner.pageIndex == 1) || (replys != null && replys.size() > 0 && !owner.params.containsKey(replys.get(0).getId()) && owner.pageIndex == 2)) {
            owner.params.put(this.comment.getId(), 1);
            this.owner.loadComments(this.comment.getId());
        } else {
            ToastUtil.showToast(this.owner.hostActivity,  this.owner.getResources().getString(R.string.error_praised_comment));
        }
    }
}
