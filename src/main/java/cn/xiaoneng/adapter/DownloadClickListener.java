/*
 * Starts a file download for one message on tap. The message is flagged as downloading and passed
 * to ManagerHolder's push together with the current user id. The row then swaps its icon for a
 * progress bar.
 */
package cn.xiaoneng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.xiaoneng.message.ChatMessage;
import cn.xiaoneng.chat.ChatManager;
import cn.xiaoneng.model.ManagerHolder;

class DownloadClickListener implements View.OnClickListener {
	final ChatMsgAdapter adapter;
    private final ImageView imageView;
    private final ChatMessage message;
    private final ProgressBar progressBar;

    DownloadClickListener(ChatMsgAdapter adapter, ChatMessage message, ProgressBar progressBar, ImageView imageView) {
        this.adapter = adapter;
        this.message = message;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        message.downloading = true;
        ManagerHolder.getInstance().onPushMessage(ChatManager.getInstance().getUserId(), message);
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // while the bar shows.
        imageView.setVisibility(View.INVISIBLE);
    }
}
