/*
 * Caches one list row's child views so a recycled row can be bound without repeated lookups; the
 * adapter fills the fields after construction and stores the holder as the row's tag. Each
 * constructor links the holder to one adapter type and leaves the other reference null.
 */
package com.example.examda.module.answerQuestion.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

    class ViewHolder {
        TextView title;
        TextView time;
        TextView authorName;
        TextView answerText;
        TextView dateText;
        TextView viewCount;
        TextView contentText;   // 问题标题
        TextView sourceText;    // 课程标题
        /**
         * AnswerAdapter hides this on every bind and never gives it text.
         */
        TextView extraText;

        ImageView avatar;
        ImageView praiseIcon;
        ImageView typeIcon;
        /**
         * AnswerAdapter hides this on every bind.
         */
        ImageView badgeIcon;
        /**
         * Shows the first answer's isGood state: hidden for 0, otherwise a drawable for 1 or 2.
         */
        ImageView statusIcon;

        LinearLayout replyContainer;    //问题语音容器
        LinearLayout extraContainer;
        LinearLayout audioContainer;
        LinearLayout imageContainerA;   //答案图片
        LinearLayout imageContainerB;   //问题图片
        LinearLayout footerContainer;

        // Row views of AnswerQuestionAdapter; contentText and dateText above serve both adapters.
        TextView questionTitle;
        TextView timeText;
        ImageView stateIcon;
        TextView questionContent;
        LinearLayout answerAudioLayout;
        LinearLayout extraLayout;
        LinearLayout questionAudioLayout;
        LinearLayout questionImageLayout;
        ImageView levelIcon;
        TextView answerCountText, replyText, courseText, hintText;
        ImageView thumbnailImage, actionIcon, moreIcon;
        LinearLayout answerImageLayout, footerLayout;

        /**
         * Only one of these is non-null, depending on which constructor built the holder.
         */
        final AnswerAdapter adapter;
        final AnswerQuestionAdapter questionAdapter;

        ViewHolder(AnswerAdapter adapter) {
            this.adapter = adapter;
            this.questionAdapter = null;
        }

        ViewHolder(AnswerQuestionAdapter adapter) {
            this.adapter = null;
            this.questionAdapter = adapter;
        }
    }
