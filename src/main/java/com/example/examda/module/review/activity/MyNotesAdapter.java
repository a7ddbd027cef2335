/*
 * Feeds the my-notes list. Rows are Note objects taken from the "nt" entry of the note maps, and
 * each row pairs the session user's avatar and real name with one note's title, content and time.
 * The constructor and setItems keep the maps and derive noteList from them, while getCount and
 * getView read noteList alone. getView recycles rows through a NoteViewHolder stored as each row's
 * tag.
 */
package com.example.examda.module.review.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.entitys.Note;
import com.bravoza.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 适配器 我的笔记列表
 *
 */
public class MyNotesAdapter extends BaseAdapter {
    final R16_MyNotesActivity activity;

    private Context context;
    /**
     * The raw maps as handed in; both the constructor and setItems keep the caller's list
     * reference rather than a copy.
     */
    private List<Map<String, Object>> notes;
    /**
     * Rows actually shown. Each loop overwrites it once per map, so it ends as the list of the
     * last map only; for example, two maps whose nt lists hold 3 and 5 notes give getCount() 5.
     */
    private List<Note> noteList;

    public void appendItems(List<Map<String, Object>> nts) {
        notes.addAll(nts);
    }

    /**
     * Appending maps does not change noteList; replacing them reloads it from the last map's "nt" list.
     */
    public void setItems(List<Map<String, Object>> nts) {
        notes = nts;
        noteList = new ArrayList<Note>();
        for (int i = 0; i < nts.size(); i++) {
            noteList = (List<Note>) nts.get(i).get("nt");
        }
    }

    /**
     * notes must hold at least one map, because noteList is only assigned inside the loop and
     * getCount and getView read it.
     */
    public MyNotesAdapter(R16_MyNotesActivity activity, Context context, List notes) {
        this.activity = activity;
        this.context = context;
        this.notes = notes;
        for (int i = 0; i < notes.size(); i++) {
            Map<String, Object> map = (Map<String, Object>) notes.get(i);
            noteList = (List<Note>) map.get("nt");
        }
    }

    @Override
    public int getCount() {
        return noteList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a note.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoteViewHolder holder;
        // Inflation and the five view lookups happen once per new row; recycled rows reuse the
        // holder taken from their tag.
        if (convertView == null) {
            holder = new NoteViewHolder(this);
            convertView = LayoutInflater.from(activity.hostActivity)
                    .inflate(R.layout.my_notes_adapter_item, null);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.r16_mynotes_item_avatar);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.r16_mynotes_item_name);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.r16_mynotes_item_title);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.r16_mynotes_item_content);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.r16_mynotes_item_time);
            convertView.setTag(holder);
        } else {
            holder = (NoteViewHolder) convertView.getTag();
        }

        // 设置个人头像
        ImageLoader
                .displayAvatar(activity.appSession.getUserInfo(activity.hostActivity).getAvatar(),
                        holder.avatarView, ImageLoader.STYLE_AVATAR,
                        Integer.valueOf(R.drawable.ico_course_head));

        // 设置真实姓名
        if (activity.appSession.getUserInfo(activity.hostActivity).getTrueName() != null) {
            // Every row shows the same session user; a null real name leaves a recycled row's
            // previous name in place.
            holder.nameView.setText(activity.appSession
                    .getUserInfo(activity.hostActivity).getTrueName());
        }

        // 设置笔记标题和内容
        if (noteList.get(position).getTitle().length() > 10) {
            // Titles longer than 10 characters are cut to their first 10, so a 14-character title
            // shows characters 0 to 9.
            holder.titleView.setText(noteList.get(position).getTitle()
                    .substring(0, 10));
        } else {
            holder.titleView.setText(noteList.get(position).getTitle());
        }
        holder.contentView.setText(noteList.get(position).getContent());

        // 设置时间
        holder.dateView.setText(new StringBuilder()
                .append(activity.getString(R.string.my_notes_adapter_text))
                .append(noteList.get(position).getTime()));

        return convertView;
    }
}
