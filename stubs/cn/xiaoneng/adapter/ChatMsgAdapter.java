// Stand-in for the Xiaoneng chat SDK's ChatMsgAdapter: the chat list's adapter, whose view holders and listeners are the in-tree cn.xiaoneng.adapter pieces (plain holder; no chat core fills it).
package cn.xiaoneng.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.xiaoneng.message.ChatMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMsgAdapter extends BaseAdapter {
    /** Which text in a message is a link: it starts with keyword. */
    public static class LinkConfig {
        public String keyword = "http";
    }

    public Context context;
    public List<ChatMessage> messages = new ArrayList<ChatMessage>();
    public Map<String, String> imageCache = new HashMap<String, String>();
    public LinkConfig linkConfig = new LinkConfig();
    public boolean isPlaying;
    public int playingPosition = -1;
    public int selectedPosition = -1;
    public TextView selectedView;
    public long touchDownTime;
    public long touchUpTime;
    public ImageView voiceIcon;
    public android.media.MediaPlayer mediaPlayer;

    public ChatMsgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The message layouts belong to the missing chat core; an empty row stands for each. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(context);
    }

    /** Shows a downloaded picture file in the view. */
    public void loadImage(int index, String path, ImageView imageView) {
        if (path != null && new File(path).isFile()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    /** No voice message reaches the stand-in, so there is nothing to play. */
    public void playVoice(int index) {
    }

    /** The copy/forward menu is the missing chat core's; nothing is shown. */
    public void showMessageMenu(Context context, View view, int position, int index) {
    }
}
