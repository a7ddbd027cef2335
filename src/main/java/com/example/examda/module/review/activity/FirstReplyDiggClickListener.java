/*
 * Likes an answer's first reply. For content with freeFlag 0 it starts request type 4 with the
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

class FirstReplyDiggClickListener implements View.OnClickListener {
    private final AnswerList item;
    private final int position;
    private final ReviewViewHolder2 holder;
    final ReviewListAdapter2 adapter;

    FirstReplyDiggClickListener(ReviewListAdapter2 adapter, AnswerList item, int position, ReviewViewHolder2 holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.freeFlag == 0){
            // Needs at least one reply that is not yet liked; with no replies, or one already
            // liked, the tap does nothing. The size check keeps get(0) from failing on an empty
            // list.
            if (item.getReivews().size() > 0 && item.getReivews().get(0).getIfDigg()==0){
                if (!adapter.activity.appSession.needLogin(adapter.activity.hostActivity)){
                    // Unlike liking the main text, selectedTag here is the reply's id, not the
                    // answer's.
                    adapter.activity.selectedTag=item.getReivews().get(0).getId();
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
