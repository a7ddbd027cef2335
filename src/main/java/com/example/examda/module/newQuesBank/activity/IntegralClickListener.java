/*
 * Opens the points-task screen when clicked. It first registers the host activity with the shared
 * app session through addActivity, then starts I03_integralTask from the mock-exam activity, which
 * it reaches through the owning MockExamTaskCallback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.integral.activity.I03_integralTask;

/**
 *
 * 功能描述：积分点击监听器类，用于处理点击积分相关按钮时的逻辑。
 */
class IntegralClickListener implements View.OnClickListener {

    /**
     * Gives access to the mock-exam activity. MockExamTaskCallback creates this listener for the
     * insufficient-points dialog.
     */
    final MockExamTaskCallback owner;

    /**
     *
     * 功能描述：构造方法，用于初始化IntegralClickListener实例。
     *
     * 参数：
     *   owner - MockExamTaskCallback的实例，用于获取相关的上下文信息。
     */
    IntegralClickListener(MockExamTaskCallback owner) {
        this.owner = owner;
    }

    /**
     *
     * 功能描述：处理视图点击事件。
     *         当用户点击特定视图时，将启动I03_integralTask活动。
     *
     * 参数：
     *   v - 被点击的视图组件。
     */
    @Override
    public void onClick(View v) {
        owner.activity.appSession.addActivity(owner.activity.hostActivity);
        // 启动任务积分活动
        owner.activity.startActivity(new Intent(owner.activity.hostActivity,
                I03_integralTask.class));
    }
}
