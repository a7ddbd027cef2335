/*
 * Works as select-all or clear-all: if any bookmark is unselected, every entry is selected;
 * otherwise every entry is cleared.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener{
    final EB07_EBookDirMarkActivity activity; //宿主

    /**
     * 创建事件监听器的新实例
     * @param activity [Activity]指定宿主
     */
    SelectAllClickListener(EB07_EBookDirMarkActivity activity){
        this.activity = activity;
    }

    /**
     * 事件被触发时调用的方法
     * @param view [View]指定事件源视图
     */
    @Override
    public void onClick(View view) {
        activity.pageAdapter.setAllChecked(activity.pageAdapter.hasUncheckedItem()); //全选
    }
}
