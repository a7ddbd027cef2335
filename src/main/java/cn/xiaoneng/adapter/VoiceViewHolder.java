/*
 * Holds the views of one voice message row for ChatMsgAdapter, so a recycled row can be bound
 * again without searching its layout.
 */
package cn.xiaoneng.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CustomImageView;

/**
 * 语音信息布局ViewHolder
 */
class VoiceViewHolder {
	final ChatMsgAdapter adapter;
	public ImageView imageA;
    public ImageView imageB;
    public TextView text;
    public CustomImageView picture;
    public ProgressBar progressBar;
    public ImageView imageC;
    public RelativeLayout rootLayout;

    VoiceViewHolder(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
