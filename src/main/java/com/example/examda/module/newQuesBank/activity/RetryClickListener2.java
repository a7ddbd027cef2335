/*
 * When clicked, sends a mode 5 points-exchange request with mockExamTaskCallback.
 * MockExamTaskCallback.onFailure attaches this listener to the confirmation dialog, so the next
 * queued paper starts only after the user agrees.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 *
 * 功能描述：积分确认点击监听器，用户确认消耗积分下载试卷后，
 *          通过外部类的引用发起积分兑换请求。
 */
class RetryClickListener2 implements View.OnClickListener {
    /**
     * Held only to reach its activity's httpRequest and mockExamTaskCallback.
     */
    final MockExamTaskCallback owner;

    /**
     *
     * 功能描述：构造方法，初始化监听器。
     *         通过将外部类的引用传入，使得内部类可以访问外部类的成员变量和方法。
     *
     * 参数：
     *   owner - 外部类MockExamTaskCallback的实例，用于调用外部类的方法。
     */
    RetryClickListener2(MockExamTaskCallback owner) {
        this.owner = owner;
    }

    /**
     *
     * 功能描述：处理点击事件。
     *         通过外部类的taskManager发起积分兑换请求。
     *
     * 参数：
     *   v - 被点击的视图组件。
     */
    @Override
    public void onClick(View v) {
        // 发起积分兑换请求，并传递回调taskCallback
        owner.activity.httpRequest.request(5, owner.activity.mockExamTaskCallback);
    }
}
