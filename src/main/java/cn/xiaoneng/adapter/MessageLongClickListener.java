/*
 * Opens the adapter's message menu for a long-pressed row, passing the adapter's context, the
 * view, the position and the index.
 */
package cn.xiaoneng.adapter;

import android.view.View;

class MessageLongClickListener implements View.OnLongClickListener {
	final ChatMsgAdapter adapter;
    private final int position;
    private final int index;

    MessageLongClickListener(ChatMsgAdapter adapter, int position, int index) {
        this.adapter = adapter;
        this.position = position;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showMessageMenu(adapter.context, v, position, index);
        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }
}
