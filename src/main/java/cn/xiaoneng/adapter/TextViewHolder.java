/*
 * Holds the views of one text message row for ChatMsgAdapter, including a WebView, so the row can
 * be bound again without searching its layout.
 */
package cn.xiaoneng.adapter;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 文本信息布局ViewHolder
 */
class TextViewHolder {
	final ChatMsgAdapter adapter;
	public ImageView avatarView;
    public RelativeLayout contentLayout;
    public TextView contentText;
    public WebView webView;
    public TextView nameText;
    public RelativeLayout rootLayout;

    TextViewHolder(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
