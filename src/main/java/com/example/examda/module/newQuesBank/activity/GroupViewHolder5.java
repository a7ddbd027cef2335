/*
 * Looks up the views of one group row once at construction, so the adapter resolves them once per
 * inflated view and reuses them through the view tag. An id missing from the layout leaves its
 * field null; the adapter null-checks only the row container and the title.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class GroupViewHolder5 {
    final ChapterExpandableAdapter adapter;
    public ImageView arrowIcon;        // 展开/收起图标
    public TextView countText;         // 做题状态文本
    public TextView titleText;         // 章节名
    public View clickRow;              // 主点击行容器
    public View divider;               // 下划线/分隔线
    public ImageView backgroundIcon;   // 右侧的背景图标

    GroupViewHolder5(ChapterExpandableAdapter adapter, View view) {
        this.adapter = adapter;
        this.arrowIcon = (ImageView) view.findViewById(R.id.tv_sign);
        this.countText = (TextView) view.findViewById(R.id.tv_chapter_done_num);
        this.titleText = (TextView) view.findViewById(R.id.tv_chapter_name);
        this.clickRow = view.findViewById(R.id.rl_group_parent_layout_layout_item);
        this.divider = view.findViewById(R.id.view_parent_category_group_item);
        this.backgroundIcon = (ImageView) view.findViewById(R.id.iv_parent_sign);
    }
}
