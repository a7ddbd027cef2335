/*
 * Holds the views of one notice template row for ChatMsgAdapter, so a recycled row can be bound
 * again without searching its layout.
 */
package cn.xiaoneng.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CustomImageView;

/**
 * 消息提醒模板ViewHolder
 */
class NoticeViewHolder {
	final ChatMsgAdapter adapter;
	public ImageView icon;
    public TextView text1;
    public TextView text2;
    public TextView text3;
    public CustomImageView image;
    public RelativeLayout rootLayout;
    public RelativeLayout headerLayout;

    NoticeViewHolder(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
