package com.example.examda.module.eBook.activity;

import android.widget.RadioGroup;

/**
 * Forwards radio-tab changes to the e-book screen's static selectTab.
 */
class CheckChangedListener implements RadioGroup.OnCheckedChangeListener {
    final EB01_EBookActivity activity; //宿主

    /**
     * 创建状态改变监听器的新实例
     * @param activity [Activity]指定宿主
     */
    CheckChangedListener(EB01_EBookActivity activity){
        this.activity = activity;
    }

    /**
     * 在已选项更改后被调用的方法
     * @param group [RadioGroup]指定选择组
     * @param checkedId [int]指定选择项标识
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.selectTab(checkedId); //选择当前状态
    }
}
