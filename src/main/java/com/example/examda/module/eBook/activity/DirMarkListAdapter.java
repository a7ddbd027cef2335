/*
 * Lists the host's chapterEntries bookmarks. Each row shows the summary through the host's
 * displayText and, in selection mode, a checkbox that mirrors the entry's selected flag. Touch and
 * click listeners are attached again on every bind. hasUncheckedItem, hasCheckedItem and
 * setAllChecked scan the same list and back the select-all and delete actions.
 */
package com.example.examda.module.eBook.activity;

import android.annotation.SuppressLint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.eBook.entitys.BookExtra;

/**
 * 书签列表 适配器
 *
 */
@SuppressLint("ClickableViewAccessibility") class DirMarkListAdapter extends BaseAdapter {
    final EB07_EBookDirMarkActivity activity; //宿主

    /**
     * 创建书签列表适配器新实例
     * @param activity [Activity]指定宿主
     */
    DirMarkListAdapter(EB07_EBookDirMarkActivity activity){
        this.activity = activity;
    }

    /**
     * 判断当前列表是否存在没有选中的项
     * @return [boolean]如果存在则为true，否则为false
     */
    public boolean hasUncheckedItem() {
        // Stops at the first unselected entry; an empty list returns false.
        for (BookExtra entry : activity.chapterEntries) {
            if (!entry.isSelected()) { //判断该项是否没有选中
                return true; //存在没有选中的项
            }
        }

        return false; //当前列表不存在没有选中的项
    }

    /**
     * 判断当前列表是否存在已经选中的项
     * @return [boolean]如果存在则为true，否则为false
     */
    public boolean hasCheckedItem() {
        // An empty list returns false, so the delete action does nothing when there are no
        // bookmarks.
        for (BookExtra entry : activity.chapterEntries) {
            if (entry.isSelected()) { //判断当前项是否已经选定，如果是则为真，否则为假
                return true;
            }
        }

        return false; //当前列表不存在已经选中的项
    }

    /**
     * 设置全部列表项的选中状态
     * @param bool [boolean]指定是否选中全部列表项
     */
    public void setAllChecked(boolean checked) {
        // checked true selects every entry. SelectAllClickListener passes hasUncheckedItem(), so
        // any unselected row leads to selecting all, and a fully selected list is cleared.
        for (BookExtra entry : activity.chapterEntries) {
            entry.setSelected(checked);
        }

        // Buttons are refreshed only in selection mode; the list is redrawn either way.
        if (activity.selectionMode) {
            activity.updateButtons(); //更新按钮列表
        }

        notifyDataSetChanged();
    }

    /**
     * 取出列表项个数
     * @return [int]返回列表项个数
     */
    @Override
    public int getCount() {
        // A null chapterEntries list gives an empty list.
        return activity.chapterEntries != null ? activity.chapterEntries.size() : 0;
    }

    /**
     * 获取指定行的对象
     * @param i [int]指定项目位置
     * @return [Object]返回该位置的数据对象
     */
    @Override
    public Object getItem(int i) {
        return activity.chapterEntries != null ? activity.chapterEntries.get(i) : null;
    }

    /**
     * 获取指定行的ID
     * @param i [int]指定项目位置
     * @return [long]返回该位置的ID
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 获取指定行的面板
     * @param position [int]指定项目位置
     * @param view [View]指定控件
     * @param viewGroup [ViewGroup]指定控件组
     * @return [View]返回该位置的控件
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DirMarkViewHolder holder;

        // 首次加载xml布局
        if (view == null) {
            view = activity.hostActivity.getLayoutInflater().inflate(R.layout.l11_l31_l32_item_dir, null);
            holder = new DirMarkViewHolder(this, view);
            view.setTag(holder); // 将DirMarkViewHolder对象存入convertView中
        } else {
            holder = (DirMarkViewHolder)view.getTag();
        }

        // 当前行数据对象
        BookExtra item = activity.chapterEntries.get(position);
        if (item != null) {
            // 设置名称及样式
            holder.layout.setVisibility(View.VISIBLE);
            holder.title.setMovementMethod(LinkMovementMethod.getInstance()); // 启用链接点击
            activity.displayText(holder.title, item.getSummary());

            // 显示多选按钮
            if (activity.selectionMode) {
                // The checkbox is reset from the entry on each bind because a recycled row still
                // holds the previous row's checked state.
                holder.checkBox.setChecked(item.isSelected());
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }

            // 设置多选按钮的点击响应事件
            holder.checkBox.setOnTouchListener(new CheckBoxTouchListener(this, holder, position));
            // 设置名称的点击响应事件
            holder.title.setOnClickListener(new DirMarkItemClickListener(this, holder, position, item));
        }

        return view;
    }

}
