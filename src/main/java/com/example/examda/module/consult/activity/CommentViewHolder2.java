package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

/*
view holder. store the item's component
 大概意思就是容器，用于存储已经查找的子组件，省了每次都要findviewbyid的麻烦。。低效
*/
public class CommentViewHolder2 {

	final CommentAdapter adapter;
	public ImageView avatar;// 头像
	public TextView userName;// 用户名
	public TextView time;// 日期
	public TextView content;// the main comment content
	public TextView praiseCount;// praise count
	public ImageView praiseIcon;// icon for praise
	public LinearLayout firstReplyBlock;// first reply content block
	public TextView firstReplyUserName;// first reply user name
	public TextView firstReplyTo;// first reply to user name
	public ImageView firstPraiseIcon;// icon for praise
	public TextView firstPraiseCount;// praise count
	public TextView firstReplyContent;// first reply content
	public LinearLayout secondReplyBlock;// second reply content block
	public TextView secondReplyUserName;// second reply user name
	public TextView secondReplyTo;// second reply to user name
	public ImageView secondPraiseIcon;// icon for praise
	public TextView secondPraiseCount;// praise count
	public TextView secondReplyContent;// second reply content
	public LinearLayout mainPraiseLayout;
	public TextView mainReplyLabel;
	public TextView firstReplyLabel;
	public LinearLayout firstPraiseLayout;
	public TextView secondReplyLabel;
	public LinearLayout secondPraiseLayout;
	
	// latest reply logic
	public TextView moreRepliesView;
	
	public CommentViewHolder2(CommentAdapter adapter, View view) {
			this.adapter = adapter;
			// Tags start as "" so getView treats a new row as not clicked; only the click
			// listeners set "click".
			content = (TextView) view.findViewById(R.id.reply_user_comment_content);
			// set initial tag and will be changed later for specific use
			content.setTag("");
			
			// Same empty tag for the first reply.
			firstReplyContent = (TextView) view.findViewById(R.id.first_reply_user_comment_content);
			// set initial tag and will be changed later for specific use
			firstReplyContent.setTag("");
			
			// Same empty tag for the second reply.
			secondReplyContent = (TextView) view.findViewById(R.id.second_reply_user_comment_content);
			// set initial tag and will be changed later for specific use
			secondReplyContent.setTag("");
			
			secondReplyUserName = (TextView) view.findViewById(R.id.second_reply_user_name);
			avatar = (ImageView) view.findViewById(R.id.reply_author_avatar);
			
			firstReplyUserName = (TextView) view.findViewById(R.id.first_reply_user_name);
			userName = (TextView) view.findViewById(R.id.reply_user_name);
			firstReplyTo = (TextView) view.findViewById(R.id.first_reply_to_user);
			secondReplyTo = (TextView) view.findViewById(R.id.second_reply_to_user);
			
			// These layouts are the tap targets for praise; the praise icon and count sit inside
			// them.
			mainPraiseLayout = (LinearLayout) view.findViewById(R.id.main_comment_praise_visible);
			firstPraiseLayout = (LinearLayout) view.findViewById(R.id.first_comment_praise_visible);
			secondPraiseLayout = (LinearLayout) view.findViewById(R.id.second_comment_praise_visible);
			// The "praise_icon" ids are the TextViews that hold counts; praise_icon below is the
			// image.
			praiseCount = (TextView) view.findViewById(R.id.main_comment_praise_icon);
			firstPraiseCount = (TextView) view.findViewById(R.id.first_comment_praise_icon);
			secondPraiseCount = (TextView) view.findViewById(R.id.second_comment_praise_icon);
			// Looked up here but never set by getView.
			mainReplyLabel = (TextView) view.findViewById(R.id.main_comment_reply_icon);
			firstReplyLabel = (TextView) view.findViewById(R.id.first_comment_reply_icon);
			secondReplyLabel = (TextView) view.findViewById(R.id.second_comment_reply_icon);
			praiseIcon = (ImageView) view.findViewById(R.id.praise_icon);
			firstPraiseIcon = (ImageView) view.findViewById(R.id.first_praise_icon);
			secondPraiseIcon = (ImageView) view.findViewById(R.id.second_praise_icon);
			
			// Whole reply blocks, so one visibility call hides all of a reply's views.
			firstReplyBlock = (LinearLayout) view.findViewById(R.id.first_reply_block);
			secondReplyBlock = (LinearLayout) view.findViewById(R.id.second_reply_block);
			time = (TextView) view.findViewById(R.id.comment_time);
			
			//latest reply logic
			moreRepliesView = (TextView)view.findViewById(R.id.comment_more_replies_label);
		}
	}
