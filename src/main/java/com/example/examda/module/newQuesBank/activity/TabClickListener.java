/*
 * Handles clicks on the three filter tabs of NQ07_MockExamActivity. For tab index 0, 1 or 2 it
 * opens the filter popup anchored to the quesbank_bar_select_row view and toggles that index's
 * check state. Clicks from any other view id do nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;

/**
 *
 * 功能描述：标签点击监听器类。
 *         该类实现了OnClickListener接口，用于处理标签栏的点击事件。
 *         主要功能是根据点击的标签切换当前的界面显示内容。
 */
class TabClickListener implements View.OnClickListener {
    final NQ07_MockExamActivity activity;
    
    TabClickListener(NQ07_MockExamActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // 获取子标签的容器视图
        View subTabContainer = activity.findViewById(R.id.quesbank_bar_select_row);

        // 根据点击的标签切换显示的子标签，并加载对应的数据
        switch (v.getId()) {
        // For each tab the popup opens before the check toggle, and the index passed matches the
        // number in the tab's id.
        case R.id.quesbank_tv_0:
            activity.showFilterPopup(subTabContainer, 0);
            activity.toggleFilterCheck(0);
            break;
        case R.id.quesbank_tv_1:
            activity.showFilterPopup(subTabContainer, 1);
            activity.toggleFilterCheck(1);
            break;
        case R.id.quesbank_tv_2:
            activity.showFilterPopup(subTabContainer, 2);
            activity.toggleFilterCheck(2);
            break;
        }
    }
}
