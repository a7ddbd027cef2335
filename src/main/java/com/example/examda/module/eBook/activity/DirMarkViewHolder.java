/*
 * Caches the container, title and checkbox of one bookmark row so DirMarkListAdapter can rebind
 * recycled rows; the row's listeners act on title and checkBox through it.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 书签列表项控件集
 */
class DirMarkViewHolder {
    final DirMarkListAdapter adapter; //所属适配器
    LinearLayout layout;
    TextView title; //名称
    CheckBox checkBox; //多选按钮

    /**
     * 创建书签列表项控件集新实例
     * @param adapter [DirMarkListAdapter]指定所属适配器
     * @param view [View]指定列表项视图
     */
    public DirMarkViewHolder(DirMarkListAdapter adapter, View view) {
        this.adapter = adapter;
        layout = (LinearLayout) view.findViewById(R.id.dirItem);
        title = (TextView) view.findViewById(R.id.dirItemTitle);
        checkBox = (CheckBox) view.findViewById(R.id.select);
    }
}
