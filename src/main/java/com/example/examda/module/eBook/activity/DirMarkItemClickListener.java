/*
 * Handles a tap on a bookmark row's title. In selection mode it flips the row's checkbox and the
 * entry's selected state, like CheckBoxTouchListener does. Otherwise it builds a BookCatalog from
 * the bookmark and opens that chapter at the bookmark's order.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.module.eBook.entitys.BookCatalog;
import com.example.examda.module.eBook.entitys.BookExtra;

class DirMarkItemClickListener implements View.OnClickListener{
    final DirMarkListAdapter listAdapter;
    private final DirMarkViewHolder holder;
    private final int position;
    private final BookExtra item;

    /**
     * 创建名称控件的事件监听器
     * @param listAdapter [DirMarkListAdapter]指定适配器
     * @param holder [DirMarkViewHolder]指定控件集
     * @param position [int]指定选项编号
     * @param item [BookExtra]指定图书标签
     */
    DirMarkItemClickListener(DirMarkListAdapter listAdapter, DirMarkViewHolder holder, int position, BookExtra item){
        this.listAdapter = listAdapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    /**
     * 事件被触发时调用的方法
     * @param view [View]指定事件源视图
     */
    @Override
    public void onClick(View view) {
        // selectionMode is read at tap time, not at bind time, so switching modes takes effect
        // without rebinding.
        if (listAdapter.activity.selectionMode) { // 判断是否为多选模式，如果是则触发事件
            holder.checkBox.setChecked(!holder.checkBox.isChecked()); // 多选按钮的取值取反
            listAdapter.activity.chapterEntries.get(position).setSelected(holder.checkBox.isChecked());
            listAdapter.activity.updateButtons(); // 更新按钮列表
            listAdapter.notifyDataSetChanged();
        } else { // 否则为单选模式
            // The BookExtra fields map as written: imageUrl becomes the book id and label becomes
            // the catalog id. isFree comes from the intent extra and is 1 when absent.
            BookCatalog catalog = new BookCatalog();
            catalog.setBookId(item.getImageUrl());
            catalog.setId(item.getLabel());
            catalog.setIsFree(listAdapter.activity.getIntent().getIntExtra("isFree", 1));

            // 从书签列表显示内容
            listAdapter.activity.openChapter(catalog, item.getOrder());
        }
    }
}
