/*
 * Clicking restarts the queued download at the points exchange by sending a mode 5 request through
 * httpRequest with mockExamTaskCallback. MockExamTaskCallback attaches this listener to the
 * confirmation dialog after a paper finishes.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 *
 * 功能描述：积分确认点击监听器类，实现OnClickListener。
 *         用户确认消耗积分下载试卷后，发起积分兑换请求。
 */
class ReloadClickListener implements View.OnClickListener {
    
    final MockExamTaskCallback owner;
    
    ReloadClickListener(MockExamTaskCallback owner) {
        this.owner = owner;
    }
    
    /**
     * 功能描述：处理视图点击事件。
     *         通过taskManager发送积分兑换请求。
     *
     * 参数：
     *   v - 被点击的视图。
     */
    @Override
    public void onClick(View v) {
        // 通过taskManager发送积分兑换请求
        owner.activity.httpRequest.request(5, owner.activity.mockExamTaskCallback);
    }
}
