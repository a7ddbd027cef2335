/*
 * Opens ShowPictureActivity from raw touch events instead of a click. The press and release times
 * are stored on the shared adapter. A release within 1000 ms of the press starts the viewer with
 * the same three extras as PictureClickListener, each defaulting to "unknown". Only down and up
 * actions are handled, and the method always returns false.
 */
package cn.xiaoneng.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import cn.xiaoneng.activity.ShowPictureActivity;
import cn.xiaoneng.message.PictureMessage;

class PictureTouchListener implements View.OnTouchListener {
	final ChatMsgAdapter adapter;
    private final PictureMessage message;

    PictureTouchListener(ChatMsgAdapter adapter, PictureMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Stored on the adapter rather than in this listener, so every picture listener of
            // that adapter shares one press time.
            adapter.touchDownTime = System.currentTimeMillis();
            break;
        case MotionEvent.ACTION_UP:
            adapter.touchUpTime = System.currentTimeMillis();
            // For example, a press at 5000 ms and a release at 5800 ms give 800, which opens the
            // viewer; a release at 6200 ms gives 1200, which does nothing.
            if (adapter.touchUpTime - adapter.touchDownTime <= 1000) {
                Intent intent = new Intent(adapter.context, ShowPictureActivity.class);
                if (message.pictureType == null || message.pictureType.trim().length() == 0) {
                    intent.putExtra("picturetype", "unknown");
                } else {
                    intent.putExtra("picturetype", message.pictureType);
                }
                if (message.customTitle == null || message.customTitle.trim().length() == 0) {
                    intent.putExtra("picturesource", "unknown");
                } else {
                    intent.putExtra("picturesource", message.customTitle);
                }
                if (message.picPath == null || message.picPath.trim().length() == 0) {
                    intent.putExtra("picturelocal", "unknown");
                } else {
                    intent.putExtra("picturelocal", message.picPath);
                }
                adapter.context.startActivity(intent);
                break;
            } else {
                break;
            }
        }
        return false;
    }
}
