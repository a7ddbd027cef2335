/*
 * Caches the views of one catalog row so that recycled rows skip repeated findViewById calls.
 * Group rows and child rows share this holder, and each reads only the fields of its own part of
 * the layout.
 */
package com.example.examda.module.eBook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 目录控件集
 */
class CatalogViewHolder {
    final CatalogExpandableAdapter adapter; //所属适配器
    LinearLayout layout;
    TextView title;
    LinearLayout childLayout;
    View arrow;
    TextView subTitle;
    ImageView arrowIcon;
    View clickArea;
    LinearLayout subContainer;

    /**
     * 创建目录控件集的新实例
     * @param adapter [CatalogExpandableAdapter]指定所属适配器
     * @param view [View]指定视图
     */
    public CatalogViewHolder(CatalogExpandableAdapter adapter, View view) {
        this.adapter = adapter;
        // A lookup yields null when the inflated layout lacks that id, so each field is only as
        // reliable as the layout passed in.
        this.layout = (LinearLayout) view.findViewById(R.id.parentLayout); // 获取父级内容容器布局
        this.title = (TextView) view.findViewById(R.id.title); // 父级内容标题
        this.childLayout = (LinearLayout) view.findViewById(R.id.childLayout); // 获取子级内容容器布局
        this.arrow = view.findViewById(R.id.arrow);
        this.subTitle = (TextView) view.findViewById(R.id.subTitle);
        this.arrowIcon = (ImageView) view.findViewById(R.id.arrowIcon);
        this.clickArea = view.findViewById(R.id.enableArea);
        // subContainer holds the nested rows that buildChildViews adds and removes.
        this.subContainer = (LinearLayout) view.findViewById(R.id.subContainer);
    }
}
