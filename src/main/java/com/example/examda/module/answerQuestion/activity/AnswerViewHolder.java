/*
 * Holds an answer row's views in plain fields so they are found once; fields prefixed reply mirror
 * the unprefixed answer fields for the reply.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one answer row of AnswerListAdapter: the answer itself and its first reply.
 */
class AnswerViewHolder {
	TextView nicknameText;
	TextView dateText;
	TextView diggText;
	TextView contentText;
	TextView diggAnim;
	ImageView diggIcon;
	TextView replyNicknameText;
	TextView replyToNicknameText;
	TextView replyDiggText;
	TextView replyDateText;
	TextView moreRepliesText;
	TextView replyDiggAnim;
	ImageView avatarImage;
	ImageView typeIcon;
	ImageView replyDiggIcon;
	ImageView statusIcon;
	LinearLayout imageContainer;
	LinearLayout replyImageContainer;
	LinearLayout answerBlock;
	LinearLayout replyBlock;

	/**
	 * Set once at construction; the view fields have no accessors and stay null until assigned.
	 */
	final AnswerListAdapter adapter;

	AnswerViewHolder(AnswerListAdapter adapter) {
		this.adapter = adapter;
	}
}
