package com.example.examda.module.answerQuestion.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the row's views so findViewById only runs when a row is first inflated.
 */
class ViewHolder {
    TextView questionTitle;
    TextView timeText;
    ImageView stateIcon;
    TextView questionContent;
    LinearLayout answerAudioLayout;
    LinearLayout extraLayout;
    LinearLayout questionAudioLayout;
    LinearLayout questionImageLayout;
    TextView contentText, dateText;
    ImageView levelIcon;
    TextView answerCountText, replyText, courseText, hintText;
    ImageView thumbnailImage, actionIcon, moreIcon;
    LinearLayout answerImageLayout, footerLayout;
    final AnswerQuestionAdapter adapter;

    ViewHolder(AnswerQuestionAdapter adapter) {
        this.adapter = adapter;
    }
}
