/*
 * Toggles a bookmark row's checkbox on touch-down and copies the new state into the matching
 * chapterEntries item. It then refreshes the host's buttons and redraws the list.
 */
package com.example.examda.module.eBook.activity;

import android.view.MotionEvent;
import android.view.View;

class CheckBoxTouchListener implements View.OnTouchListener{
    final DirMarkListAdapter listAdapter;
    private final DirMarkViewHolder holder;
    private final int position;

    /**
     * 创建事件触发监听器的新实例
     * @param listAdapter [DirMarkListAdapter]指定适配器
     * @param holder [DirMarkViewHolder]指定控件集
     * @param position [int]指定选项编号
     */
    CheckBoxTouchListener(DirMarkListAdapter listAdapter, DirMarkViewHolder holder, int position){
        this.listAdapter = listAdapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * 当一个触摸事件被分发给视图时调用的方法
     * @param view [View]指定事件源控件
     * @param event [MotionEvent]指定事件对象
     * @return [boolean]返回是否已消费该事件
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The flip happens on ACTION_DOWN only; other actions change nothing.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                // 设置当前项的选中状态
                listAdapter.activity.chapterEntries.get(position).setSelected(holder.checkBox.isChecked());
                listAdapter.activity.updateButtons(); // 更新按钮列表
                listAdapter.notifyDataSetChanged();
                break;
        }

        // Always returning true consumes every touch, so the CheckBox's own click toggle never
        // runs and the flip above is the only state change.
        return true;
    }
}
