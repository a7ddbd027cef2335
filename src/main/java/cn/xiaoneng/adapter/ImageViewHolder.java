/*
 * Holds the views of one image message row for ChatMsgAdapter, so a recycled row can be bound
 * again without looking its views up.
 */
package cn.xiaoneng.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CustomImageView;

/**
 * 图片信息布局ViewHolder
 */
class ImageViewHolder {
	final ChatMsgAdapter adapter;
	public ImageView imageView;
    public RelativeLayout rootLayout;
    public TextView nameText;
    public ImageView statusView;
    public CustomImageView pictureView;
    public TextView timeText;

    ImageViewHolder(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
