/*
 * Likes an answer's second reply. For content with freeFlag 0 it starts request type 4 with the
 * reply's id when the user is logged in and opens login otherwise; free content gets
 * common_toast_4.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.entitys.AnswerList;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;

class SecondReplyDiggClickListener implements View.OnClickListener {
    private final AnswerList item;
    private final int position;
    private final ReviewViewHolder2 holder;
    final ReviewListAdapter2 adapter;

    SecondReplyDiggClickListener(ReviewListAdapter2 adapter, AnswerList item, int position, ReviewViewHolder2 holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.freeFlag == 0){
            // Needs at least two replies, with the second not yet liked; otherwise the tap does
            // nothing. The size check keeps get(1) from failing on a shorter list.
            if (item.getReivews().size() > 1 && item.getReivews().get(1).getIfDigg()==0){
                if (!adapter.activity.appSession.needLogin(adapter.activity.hostActivity)){
                    // selectedTag here is the second reply's id, while position and holder still
                    // identify the answer's row.
                    adapter.activity.selectedTag=item.getReivews().get(1).getId();
                    adapter.activity.position=position;
                    adapter.activity.itemHolder = holder;
                    adapter.activity.networkManager.startRequest(4,adapter.activity.requestCallback);
                }else
                    adapter.activity.startActivity(new Intent(adapter.activity.hostActivity, NO01_UserLoginActivity.class));
            }
        }else
            ToastUtil.showToastById(adapter.activity.hostActivity, R.string.common_toast_4);
    }
}
