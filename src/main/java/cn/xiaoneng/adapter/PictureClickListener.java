/*
 * Opens ShowPictureActivity for a tapped picture message, passing its type, custom title and local
 * path as extras. Each extra falls back to "unknown" when its field is null or blank, so the
 * viewer always receives all three keys.
 */
package cn.xiaoneng.adapter;

import android.content.Intent;
import android.view.View;

import cn.xiaoneng.activity.ShowPictureActivity;
import cn.xiaoneng.message.PictureMessage;
import cn.xiaoneng.config.Tracker;

class PictureClickListener implements View.OnClickListener {
	final ChatMsgAdapter adapter;
    private final PictureMessage message;

    PictureClickListener(ChatMsgAdapter adapter, PictureMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Tracker.track("", "");
        Intent intent = new Intent(adapter.context, ShowPictureActivity.class);
        if (message.pictureType == null || message.pictureType.trim().length() == 0) {
            intent.putExtra("picturetype", "unknown");
        } else {
            intent.putExtra("picturetype", message.pictureType);
        }
        // The custom title is sent under the picturesource key.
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
        // Started from the adapter's context, not from the tapped view's context.
        adapter.context.startActivity(intent);
    }
}
