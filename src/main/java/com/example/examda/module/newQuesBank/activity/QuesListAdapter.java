/*
 * Binds the activity's evaluations list to the comment list, reading it fresh on every call, so
 * replacing or appending to it and calling notifyDataSetChanged is all a reload needs. Each row
 * shows one note, up to two inline replies and a link to the rest, and gets new listeners for
 * liking, the item menu and the reply thread. Those listeners write the chosen position, ids and
 * views into activity fields that LoadTask reads. A one-shot "click" tag on the text view makes
 * the next redraw shade that row grey and keep its text for copying.
 */
package com.example.examda.module.newQuesBank.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.entitys.UserNote;
import com.bravoza.library.image.ImageLoader;

/**
 * 评论列表适配器
 */
class QuesListAdapter extends BaseAdapter {
    final NQ24_QuestEvaluationActivity activity;

    QuesListAdapter(final NQ24_QuestEvaluationActivity activity) {
	this.activity = activity;
    }

    @Override
    public int getCount() {
	// A null list counts as empty, so the adapter works before the first load.
	return activity.evaluations != null ? activity.evaluations.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
	return activity.evaluations.get(position);
    }

    @Override
    public long getItemId(final int position) {
	return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
    CommentHeaderViews holder = null;
	if (convertView == null) {
	    convertView = activity.hostActivity.getLayoutInflater().inflate(R.layout.nq24_adapter_comments_list_item, null);
	    holder = new CommentHeaderViews(this);
	    holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.headerLayout);
	    holder.titleView = (TextView) convertView.findViewById(R.id.nq24_comments_name_01);
	    holder.ratingLayout = (RelativeLayout) convertView.findViewById(R.id.Rating);
	    holder.likeIcon = (ImageView) convertView.findViewById(R.id.nq24_comments_avatar_01);
	    holder.contentView = (TextView) convertView.findViewById(R.id.nq24_comments_content_01);
	    holder.timeView = (TextView) convertView.findViewById(R.id.nq24_comments_time_01);
	    holder.scoreView = (TextView) convertView.findViewById(R.id.nq24_comments_praise_count_01);
	    holder.countView = (TextView) convertView.findViewById(R.id.nq24_comments_reply_times_01);
	    holder.rankView = (TextView) convertView.findViewById(R.id.ranking);
	    holder.dislikeIcon = (ImageView) convertView.findViewById(R.id.nq24_comments_praise_icon_01);
	    holder.shareIcon = (ImageView) convertView.findViewById(R.id.shareIcon);
	    holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.footerLayout);
	    // Setting an empty tag up front keeps the getTag().equals check below from meeting null.
	    holder.countView.setTag("");
	    convertView.setTag(holder);
	} else {
	    holder = (CommentHeaderViews) convertView.getTag();
	}

	UserNote data = null;
	// For a position past the end of the list, data stays null and only the listeners are rebound.
	if (position < activity.evaluations.size()) {
	    data = activity.evaluations.get(position);
	}
	
	if (data != null) {
	    ImageLoader.displayImage(data.getUserAvatar(), holder.likeIcon, ImageLoader.STYLE_AVATAR, R.drawable.defaultavatar_bg);
	    // Holder names do not match what they show: contentView gets the author name and countView
	    // the note text.
	    holder.contentView.setText(data.getUserName());
	    // Keeps characters 5 to 9 of the add time, and throws if the time has fewer than 10
	    // characters.
	    holder.timeView.setText(data.getAddTime().substring(5, 10));
	    holder.scoreView.setText(data.getDiggUpCount() + "");
	    holder.countView.setText(data.getReplyContent());
	    if (data.getIsDiggUp() == 1) {
		holder.dislikeIcon.setImageResource(R.drawable.nq24_comments_praise_01);
	    } else {
		holder.dislikeIcon.setImageResource(R.drawable.nq24_comments_praise_02);
	    }
    	// At most two replies are inlined. With 5 replies, two show and the link reads 更多3条回复...;
    	// with 1 reply, size drops to 1 and the link hides.
    	int size = 2;
	    if (data.getReplyUserNotes() != null && data.getReplyUserNotes().size() > 0) {
		if (data.getReplyUserNotes().size() > size) {
		    holder.rankView.setVisibility(View.VISIBLE);
		    int sizeMore = data.getReplyUserNotes().size() - size;
		    holder.rankView.setText("更多" + sizeMore + "条回复...");
		} else {
		    holder.rankView.setVisibility(View.GONE);
		    size = data.getReplyUserNotes().size();
		}
		
		// Recycled rows still hold reply views from their previous note, so the layout is cleared
		// before adding.
		holder.headerLayout.removeAllViews();
		for (int i = 0; i < size; i++) {
			addReplyItem(holder.headerLayout, activity.evaluations.get(position).getReplyUserNotes().get(i), position, i);
		}
	    } else {
		holder.headerLayout.removeAllViews();
		holder.rankView.setVisibility(View.GONE);
	    }
	    if (data.getIsOneself() == 1) {
		holder.shareIcon.setVisibility(View.VISIBLE);
		holder.footerLayout.setBackgroundResource(R.color.color_FFC333);
	    } else {
		holder.shareIcon.setVisibility(View.GONE);
		holder.footerLayout.setBackgroundResource(R.color.question_bottom_bg_color);
	    }
	    // DiggClickListener sets this tag right before notifyDataSetChanged. Clearing it here
	    // means only that redraw shades the row, and the next one restores the owner-based colour.
	    if (holder.countView.getTag().equals("click")) {
		holder.countView.setTag("");
		activity.text = holder.countView.getText().toString();
		holder.countView.setBackgroundColor(Color.parseColor("#d9d9d9"));

	    } else {
		if (data.getIsOneself() == 1) {
		    holder.countView.setBackgroundColor(activity.hostActivity.getResources().getColor(R.color.color_FFC333));
		} else {
		    holder.countView.setBackgroundColor(activity.hostActivity.getResources()
			    .getColor(R.color.question_bottom_bg_color));
		}
	    }
	}
	// Listeners are rebuilt on every bind so they hold this position and holder, not those of the
	// row's earlier item.
	holder.ratingLayout.setOnClickListener(new ItemSelectClickListener(this, position, holder));

	holder.countView.setOnClickListener(new DiggClickListener(this, holder, position, data));

	holder.rankView.setOnClickListener(new MoreCommentsClickListener(this, position));
	return convertView;
    }
    
    /**
     * 添加一条回复视图
     */
    private void addReplyItem(final LinearLayout ln, final UserNote homeworkHistoryData, final int position,
    	final int replyPosition) {
        // Builds one inline reply row; position and replyPosition let its listeners find the reply
        // again in evaluations.
        View view = View.inflate(activity.hostActivity, R.layout.nq24_adapter_comments_reply_item, null);
        TextView userName = (TextView) view.findViewById(R.id.userName);
        TextView userNameM = (TextView) view.findViewById(R.id.userNameM);
        TextView replyCount = (TextView) view.findViewById(R.id.replyCount);
        TextView replyContent = (TextView) view.findViewById(R.id.replyContent);
        ImageView imageView = (ImageView) view.findViewById(R.id.nq24_reply_dis_nq24_comments_praise_icon_01);
        TextView praiseContent = (TextView) view.findViewById(R.id.nq24_reply_HomeworkHistoryDatapraise);
        userName.setText(homeworkHistoryData.getUserName());
        userNameM.setText(homeworkHistoryData.getReplyUserName());
        if (homeworkHistoryData.getIsDiggUp() == 1) {
            imageView.setImageResource(R.drawable.nq24_comments_praise_01);
        } else {
            imageView.setImageResource(R.drawable.nq24_comments_praise_02);
        }

		// The like area likes the reply directly, while the reply text opens the item menu; both
		// store the same replyContent, icon and count views in the activity.
		view.findViewById(R.id.nq24_reply_dis_nq24_comments_praise).setOnClickListener(
				new ReplyDiggClickListener(this, position, replyPosition, replyContent, imageView, replyCount, homeworkHistoryData));

        replyCount.setText(homeworkHistoryData.getDiggUpCount() + "");
        praiseContent.setText(homeworkHistoryData.getReplyContent());
		praiseContent.setOnClickListener(new ReplyDiggTextClickListener(this, position, replyPosition,
				homeworkHistoryData, praiseContent, replyContent, imageView, replyCount));
		ln.addView(view);
    }
}
