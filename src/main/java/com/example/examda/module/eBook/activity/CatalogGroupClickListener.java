/*
 * Handles a tap on a top-level catalog row. Groups with sub-entries are expanded or collapsed
 * through the adapter. Groups without sub-entries open their own content at the "index" intent
 * extra, which is 0 when absent.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;

import com.example.examda.module.eBook.entitys.BookCatalog;

class CatalogGroupClickListener implements View.OnClickListener{
    final CatalogExpandableAdapter adapter;
    private final int position;
    private final BookCatalog catalog;
    private final boolean expanded;

    /**
     * 创建事件监听者实例
     * @param adapter [CatalogExpandableAdapter]指定适配器
     * @param position [int]指定当前位置
     * @param catalog [BookCatalog]指定目录对象
     * @param expanded [boolean]指定是否展开
     */
    CatalogGroupClickListener(CatalogExpandableAdapter adapter, int position, BookCatalog catalog, boolean expanded){
        this.adapter = adapter;
        this.position = position;
        this.catalog = catalog;
        this.expanded = expanded;
    }

    /**
     * 触发事件
     * @param view [View]指定目标视图
     */
    @Override
    public void onClick(View view) {
        // Reads the subset from the live catalogs list by position rather than from the captured
        // catalog, so position must still be in range when the tap arrives.
        if (adapter.activity.catalogs.get(position).getSubset() != null
                && adapter.activity.catalogs.get(position).getSubset().size() != 0) { // 如果子目录存在，则展开子目录列表
            adapter.setGroupExpanded(expanded, position); // 设置当前分组展开
        } else {// 如果当前目录不存在子目录，则直接显示目录内容
            adapter.activity.openChapter(catalog, adapter.activity.getIntent().getIntExtra("index", 0));
        }
    }
}
