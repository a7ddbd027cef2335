/*
 * Caches the two labels of a time or new-message row for ChatMsgAdapter.
 */
package cn.xiaoneng.adapter;

import android.widget.TextView;

/**
 * 时间(新消息提醒)ViewHolder
 */
class TimeViewHolder {
	final ChatMsgAdapter adapter;
	public TextView textA;
    public TextView textB;

    TimeViewHolder(ChatMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
