/*
 * Likes an answer's main text. For content with freeFlag 0 that is not yet liked, it records the
 * target on the activity and starts request type 4, or sends a logged-out user to the login
 * screen; free content gets a toast instead.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.entitys.AnswerList;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;

class ContentDiggClickListener implements View.OnClickListener {
    private final AnswerList item;
    private final int position;
    private final ReviewViewHolder2 holder;
    final ReviewListAdapter2 adapter;

    ContentDiggClickListener(ReviewListAdapter2 adapter, AnswerList item, int position, ReviewViewHolder2 holder) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A non-zero freeFlag blocks liking and shows common_toast_4; an answer already liked
        // (ifDigg not 0) is ignored without any message.
        if (adapter.activity.freeFlag == 0){
            if (item.getIfDigg()==0){
                if (!adapter.activity.appSession.needLogin(adapter.activity.hostActivity)){
                    // The target id, position and holder are stored before the request starts, so
                    // the activity's request callback can tell which row to update.
                    adapter.activity.selectedTag=item.getId();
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
