/*
 * Handles a tap on a second-level catalog row. When the tapped entry has sub-entries, it asks the
 * adapter to build or clear their rows in the row's own container. Otherwise it shows the host's
 * popup for a paid entry or opens the entry's content. getChildView creates a new instance on
 * every bind, so the captured fields always describe the row as it was last bound.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.module.eBook.entitys.BookCatalog;

import java.util.List;

class CatalogChildClickListener implements View.OnClickListener{
    final CatalogExpandableAdapter adapter;
    private final List subset;
    private final CatalogViewHolder holder;
    private final String id;
    private final int position;
    private final BookCatalog catalog;

    /**
     * 创建事件监听器实例
     * @param adapter [CatalogExpandableAdapter]指定适配器
     * @param subset [List]指定子组列表
     * @param holder [CatalogViewHolder]指定控件集
     * @param id [String]指定编号
     * @param position [int]指定当前位置
     * @param catalog [BookCatalog]指定目录对象
     */
    CatalogChildClickListener(CatalogExpandableAdapter adapter, List subset, CatalogViewHolder holder, String id, int position, BookCatalog catalog){
        this.adapter = adapter;
        this.subset = subset;
        this.holder = holder;
        this.id = id;
        this.position = position;
        this.catalog = catalog;
    }

    /**
     * 触发事件
     * @param view [View]指定目标视图
     */
    @Override
    public void onClick(View view) {
        if (subset != null
                && subset.size() > 0) { //判断是否存在子集，如果存在则递归生成各个子集
            // buildChildViews works as a toggle: a container that already holds rows is emptied,
            // and an empty one is filled with the whole subtree, so repeated taps alternate
            // between expanded and collapsed.
            adapter.buildChildViews(holder.subContainer, subset, id, position); // 生成目录子集内容
        } else { //否则
            // 查看是否为试听状态,如果不是，则弹出提示页
            if (catalog.getIsFree() == 0) {
                adapter.activity.showPopup();
            } else {
                // 显示当前目录内容
                adapter.activity.openChapter(catalog, 0);
            }
        }
    }
}
