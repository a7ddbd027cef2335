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
        View subTabContainer = activity.findViewById(R.id.layout_subtab);

        // 根据点击的标签切换显示的子标签，并加载对应的数据
        switch (v.getId()) {
        case R.id.tab_questionchapter:
            activity.switchTab(subTabContainer, 0);
            activity.loadTab(0);
            break;
        case R.id.tab_actualquestion:
            activity.switchTab(subTabContainer, 1);
            activity.loadTab(1);
            break;
        case R.id.tab_smartquestion:
            activity.switchTab(subTabContainer, 2);
            activity.loadTab(2);
            break;
        }
    }
}
