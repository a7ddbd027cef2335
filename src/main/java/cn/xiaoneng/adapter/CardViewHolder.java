/*
 * Plain holder for the views of one card message row, plus a fixed reference to the ChatMsgAdapter
 * that created it; that adapter fills and reads the public fields.
 */
package cn.xiaoneng.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.uiview.CustomImageView;

/**
 * 卡片信息布局ViewHolder
 */
class CardViewHolder {
	final ChatMsgAdapter adapter;
	public TextView textA;
    public TextView textB;
    public CustomImageView cardImage;
    public RelativeLayout rootLayout;
    public RelativeLayout footerLayout;
    public TextView titleText;

    CardViewHolder(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
