/*
 * Holds the views of one file message row for ChatMsgAdapter, so a recycled row can be bound again
 * without searching its layout.
 */
package cn.xiaoneng.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CustomImageView;

/**
 * 文件信息布局ViewHolder
 */
class FileViewHolder {
	final ChatMsgAdapter adapter;
	public ImageView image;
    public TextView text1;
    public TextView text2;
    public ProgressBar progressBar;
    public CustomImageView picture;
    public RelativeLayout rootLayout;

    FileViewHolder(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
