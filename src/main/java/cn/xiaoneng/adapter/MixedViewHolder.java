/*
 * Holds the views of one image-and-text template row for ChatMsgAdapter, so a recycled row can be
 * bound again without searching its layout.
 */
package cn.xiaoneng.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CustomImageView;

/**
 * 图文模板ViewHolder
 */
class MixedViewHolder {
	final ChatMsgAdapter adapter;
	public ProgressBar progressBar;
    public TextView text1;
    public TextView text2;
    public ImageView image;
    public RelativeLayout layout2;
    public CustomImageView picture;
    public ImageView image2;
    public RelativeLayout rootLayout;

    MixedViewHolder(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
