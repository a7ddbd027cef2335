/*
 * Deletes the selected bookmarks. When at least one entry is selected, it removes them from the
 * book cache, reloads the list as a first load (type 1) and refreshes the buttons. With nothing
 * selected, the tap does nothing.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.module.eBook.cache.BookCache;

class SaveMarkClickListener implements View.OnClickListener{
    final EB07_EBookDirMarkActivity activity; //宿主

    /**
     * 创建事件监听器的新实例
     * @param activity [Activity]指定宿主
     */
    SaveMarkClickListener(EB07_EBookDirMarkActivity activity){
        this.activity = activity;
    }

    /**
     * 事件被触发时调用的方法
     * @param view [View]指定事件源视图
     */
    @Override
    public void onClick(View view) {
        if (activity.pageAdapter.hasCheckedItem()) {
            //删除书签记录
            BookCache.getInstance(activity.hostActivity).removeMarks(activity.eBookId, activity.chapterEntries);

            activity.networkManager.load(1, activity.callback); //重新显示数据

            activity.updateButtons();
        }
    }
}
