/*
 * Shows the activity's notes list, one reply per row, with avatar, text, like count, date and
 * either the author or an author-replies-to label. Each row keeps its views in a RowHolder stored
 * as its tag and reused when the row is recycled. Tapping a note's text sets a "click" tag on it
 * and redraws. The next getView for that row sees the tag, clears it, copies the text into
 * activity.content for the copy action and shades the background gray.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.newDto.NewNoteDetail;
import com.bravoza.library.image.ImageLoader;

public class UserNoteAdapter extends BaseAdapter {
    final NQ23_QuestionNoteDetActivity activity;

    public UserNoteAdapter(NQ23_QuestionNoteDetActivity activity) {
		super();
        this.activity = activity;
    }

    @Override
    public int getCount() {

        return activity.notes != null ? activity.notes.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return activity.notes.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.hostActivity).inflate(R.layout.nq23_question_note_item, null);
            holder = new RowHolder(this);
            holder.icon = ((ImageView) convertView.findViewById(R.id.img_head_img));
            holder.titleText = ((TextView) convertView.findViewById(R.id.txt_note_content));
            holder.dateText = ((TextView) convertView.findViewById(R.id.txt_last_modify_date));
            holder.nameText = ((TextView) convertView.findViewById(R.id.txt_userName));
            holder.countText = ((TextView) convertView.findViewById(R.id.txt_likeCount));

            // The empty tag is set here because getView later calls equals on it.
            holder.titleText.setTag("");
            holder.repliesLayout = (LinearLayout) convertView.findViewById(R.id.llout_bg);

            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }

        final NewNoteDetail.UserNoteViewModel item = activity.notes.get(position);

        if (item != null) {
            ImageLoader.loadImage(item.getUserAvatar(), holder.icon, ImageLoader.STYLE_AVATAR,
                    R.drawable.b_question_list_item_type_static);
            holder.titleText.setText(Html.fromHtml(item.getReplyContent()));
            holder.dateText.setText(item.getDiggUpCount() + "");
            // substring(5, 10) keeps characters 5 through 9 of the add time, which is the MM-dd
            // part of a yyyy-MM-dd prefix.
            holder.nameText.setText(item.getAddTime().substring(5, 10).toString());
            Spanned replyText;
            // A null or empty reply user name shows only the author; otherwise the author, a reply
            // label and the replied-to user appear in gray and dark font.
            if (item.getReplyUserName() == null || item.getReplyUserName().equals("")) {
                holder.countText.setText(item.getUserName());
            } else {
                replyText = Html.fromHtml("<font color=#808080>" + item.getUserName() + "</font><font color=#333333>  回复  </font>"
                        + "<font color=#808080>" + item.getReplyUserName() + "</font>");
                holder.countText.setText(replyText);
            }

            // The highlight lasts for one redraw: the tag is reset to empty here, so the next
            // notifyDataSetChanged, such as the one from the popup dismiss listener, repaints the
            // normal background.
            if (holder.titleText.getTag().equals("click")) {
                holder.titleText.setTag("");
                activity.content = holder.titleText.getText().toString();
                holder.titleText.setBackgroundColor(Color.parseColor("#d9d9d9"));
            } else {
                holder.titleText.setBackgroundColor(activity.getResources().getColor(R.color.popupwindow_course_bg));
            }
            // Listeners are recreated on every bind so they capture this position's holder and
            // item.
            holder.titleText.setOnClickListener(new NoteReplyClickListener(this, holder, item));
            holder.repliesLayout.setOnClickListener(new ReplyBlankListener(this));// 空监听，拦截点击

        }
        return convertView;
    }
}
