/*
 * Toggles the bookmark screen's selection mode and relabels the shared title button between cancel
 * and edit. It then asks the host to redo its layout for the new mode.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.R;

class EditModeClickListener implements View.OnClickListener{
    final EB07_EBookDirMarkActivity activity; //宿主

    /**
     * 创建事件监听器的新实例
     * @param activity [Activity]指定宿主
     */
    EditModeClickListener(EB07_EBookDirMarkActivity activity){
        this.activity = activity;
    }

    /**
     * 事件被触发时调用的方法
     * @param view [View]指定事件源视图
     */
    @Override
    public void onClick(View view) {
        // 切换编辑模式并更新标题按钮文字
        activity.selectionMode = activity.selectionMode ? false : true;
        // The title view comes from a static accessor on EB06_DirMarGroupActivity rather than from
        // the host.
        EB06_DirMarGroupActivity.getTitleView().setText(
                activity.selectionMode ? activity.getString(R.string.cancel) : activity.getString(R.string.edit));
        activity.updateLayout(); // 重新设置布局

    }
}
