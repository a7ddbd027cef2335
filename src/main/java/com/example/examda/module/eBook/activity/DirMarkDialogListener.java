/*
 * Action popup for the bookmark screen: confirm clears the app session and closes the host, the
 * alternate action calls the host's share, and dismissal does nothing.
 */
package com.example.examda.module.eBook.activity;

import android.app.Activity;

import com.example.examda.module.eBook.view.ActionPopupWindow;

class DirMarkDialogListener extends ActionPopupWindow{
    final EB07_EBookDirMarkActivity activity; //宿主

    /**
     * 创建对话框监听器的新实例
     * @param activity [Activity]指定宿主
     * @param context [Activity]指定弹出窗口所属界面
     */
    DirMarkDialogListener(EB07_EBookDirMarkActivity activity, Activity context){
        // The popup is attached to context, which can differ from the host that receives the
        // callbacks.
        super(context);

        this.activity = activity;
    }

    /**
     * 事件被触发时调用的方法
     */
    @Override
    public void onConfirm() {
        activity.appSession.clear();

        activity.finish(); // 结束当前界面
    }

    /**
     * 事件被触发时调用的方法
     */
    @Override
    public void onDismissed() {

    }

    /**
     * 事件被触发时调用的方法
     */
    @Override
    public void onAlternate() {
        activity.share();
    }
}
