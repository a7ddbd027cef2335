/*
 * Handles a tap on a nested catalog row built by buildChildViews. When the entry has sub-entries,
 * the tap toggles that row's own container. Otherwise a paid entry (isFree 0) shows the host's
 * popup, and any other entry opens at index 0.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.example.examda.module.eBook.entitys.BookCatalog;

import java.util.List;

class CatalogSubItemClickListener implements View.OnClickListener{
    final CatalogExpandableAdapter adapter;
    private final BookCatalog catalog;
    private final LinearLayout layout;
    private final String id;
    private final int position;

    /**
     * 创建事件监听器实例
     * @param adapter [CatalogExpandableAdapter]指定适配器
     * @param catalog [BookCatalog]指定目录对象
     * @param layout [LinearLayout]指定容器
     * @param id [String]指定编号
     * @param position [int]指定当前位置
     */
    CatalogSubItemClickListener(CatalogExpandableAdapter adapter, BookCatalog catalog, LinearLayout layout, String id, int position){
        this.adapter = adapter;
        this.catalog = catalog;
        this.layout = layout;
        this.id = id;
        this.position = position;
    }

    /**
     * 触发事件
     * @param view [View]指定目标视图
     */
    @Override
    public void onClick(View view) {
        List<BookCatalog> subBookCatalogList = catalog.getSubset();
        if (subBookCatalogList != null
                && subBookCatalogList.size() > 0) { // 绑定子级内容
            // layout is the row's nested container, tagged id + position, so the tag check inside
            // buildChildViews passes and rows are re-added. If the container already has children,
            // the call empties it instead.
            adapter.buildChildViews(layout, catalog.getSubset(), id, position);
        } else {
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
