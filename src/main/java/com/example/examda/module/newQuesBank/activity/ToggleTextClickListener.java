/*
 * Switches the mock-exam list between its two display states. Each click flips
 * activity.showAnswer, relabels the button to match and refreshes the adapter so rows redraw with
 * the new flag. Clicks on an empty or absent list change nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

import com.example.examda.R;

/**
 *
 * 功能描述：用于处理切换文本显示状态的点击事件。
 *         当用户点击关联的按钮时，将切换显示答案或问题，并更新按钮的文本。
 */
class ToggleTextClickListener implements View.OnClickListener {
    final NQ07_MockExamActivity activity;

    /**
     *
     * 功能描述：构造方法，初始化需要的按钮。
     *
     * 参数：
     *   activity - 关联的活动实例。
     *   button - 关联的按钮实例。
     */
    ToggleTextClickListener(NQ07_MockExamActivity activity, Button button) {
        this.activity = activity;
        // The button relabelled is the one given here, not the clicked view v.
        this.button = button;
    }

    // 按钮实例
    private final Button button;

    /**
     *
     * 功能描述：点击事件处理方法，当按钮被点击时，切换显示状态并更新按钮的文本。
     *
     * 参数：
     *   v - 被点击的视图，这里应该是按钮本身。
     */
    @Override
    public void onClick(View v) {
        // 仅在适配器存在且包含数据时切换
        if (activity.adapter != null && activity.adapter.getCount() > 0) {
            // 切换显示状态
            activity.showAnswer = !activity.showAnswer;

            // 根据显示状态更新按钮文本
            if (activity.showAnswer) {
                // When showAnswer is true the button reads text_onlyanswer; when false it reads
                // text_toggleanswer.
                button.setText(activity.getString(R.string.text_onlyanswer));
            } else {
                button.setText(activity.getString(R.string.text_toggleanswer));
            }

            // 如果适配器不为空，通知数据集已更改，以便刷新列表显示
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
