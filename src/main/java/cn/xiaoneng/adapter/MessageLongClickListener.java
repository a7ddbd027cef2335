package cn.xiaoneng.adapter;

import android.view.View;

class MessageLongClickListener implements View.OnLongClickListener {
	final ChatMsgAdapter adapter;
    private final int position;
    private final int index;

    MessageLongClickListener(ChatMsgAdapter adapter2, int position2, int index2) {
        adapter = adapter2;
        position = position2;
        index = index2;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showMessageMenu(adapter.context, v, position, index);
        return false;
    }
}
