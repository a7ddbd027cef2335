/*
 * Resets voice playback state when the adapter's MediaPlayer finishes. The playing flag is
 * cleared, the player is stopped, and the adapter's current voice icon is set back to a still
 * image chosen by type.
 */
package cn.xiaoneng.adapter;

import android.media.MediaPlayer;

import com.xiaoneng.xnchatui.R;

/**
 * 语音播放监听器
 */
class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {
	final ChatMsgAdapter adapter;
    private final int type;

    VoicePlayCompletionListener(ChatMsgAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (adapter.isPlaying) {
            adapter.isPlaying = false;
        }

        adapter.mediaPlayer.stop();
        // Only types 5 and 4 choose an icon; any other type leaves the icon as it is.
        if (type == 5) {
            adapter.voiceIcon.setImageResource(R.drawable.qz);
        } else if (type == 4) {
            adapter.voiceIcon.setImageResource(R.drawable.df3);
        }
    }
}
