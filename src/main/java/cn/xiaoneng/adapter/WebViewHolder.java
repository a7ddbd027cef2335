/*
 * Holds the views of one page-link row for ChatMsgAdapter, including its WebView and progress bar,
 * so the row can be bound again cheaply.
 */
package cn.xiaoneng.adapter;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 跳转页面ViewHolder
 */
class WebViewHolder {
	final ChatMsgAdapter adapter;
	public ProgressBar progressBar;
    public WebView webView;
    public TextView text;
    public RelativeLayout rootLayout;
    public RelativeLayout contentLayout;
    public ImageView imageA;
    public ImageView imageB;

    WebViewHolder(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
