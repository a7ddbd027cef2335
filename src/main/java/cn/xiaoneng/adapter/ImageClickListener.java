/*
 * Handles a tap on an image inside a message row. If the adapter is already playing this row, the
 * tap goes to playVoice. Otherwise the row becomes the adapter's playing position, and the image
 * is loaded from the message's local file, else from the adapter's imageCache, else by downloading
 * it.
 */
package cn.xiaoneng.adapter;

import android.view.View;
import android.widget.ImageView;

import java.io.File;

import cn.xiaoneng.message.ImageMessage;
import cn.xiaoneng.voice.AudioDownloadTask;

/**
 * 图片点击事件监听器
 */
class ImageClickListener implements View.OnClickListener {
	final ChatMsgAdapter adapter;
    private final int position;
    private final int index;
    private final ImageMessage message;
    private final ImageView imageView;
    private final String key;
    private final String url;
    private final String fileName;

    ImageClickListener(ChatMsgAdapter adapter, int position, int index, ImageMessage message, ImageView imageView, String imageKey, String imageUrl,
                       String imgPath) {
        this.adapter = adapter;
        this.position = position;
        this.index = index;
        this.message = message;
        this.imageView = imageView;
        key = imageKey;
        url = imageUrl;
        fileName = imgPath;
    }

    @Override
    public void onClick(View view) {
        if (adapter.isPlaying && adapter.playingPosition == position) {
            adapter.playVoice(index);
        } else {
            adapter.playingPosition = position;
            // A null path, a blank path and a path to a missing file all count as having no local
            // file.
            if (message.picPath == null || message.picPath.trim().length() == 0 || !new File(message.picPath).exists()) {
                // 文件不存在的情况
                if (adapter.imageCache.containsKey(key)) {
                    adapter.loadImage(index, adapter.imageCache.get(key), imageView);
                } else {
                    // The callback receives fileName as its path and stores it in imageCache under
                    // key before loading it, so a later tap on the same key skips the download.
                    AudioDownloadTask task = new AudioDownloadTask(new ImageLoadCallback(this, key, fileName, index, imageView));
                    task.execute(key, url);
                }
            } else {
                // 本地存在的情况
                adapter.loadImage(index, message.picPath, imageView);
            }
        }
    }
}
