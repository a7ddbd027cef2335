/*
 * Holds the views of one row so they are looked up once and then reached through plain fields.
 * Fields with the right prefix are the right row's counterparts of the unprefixed left ones.
 */
package com.example.examda.module.answerQuestion.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one row of AnswerListAdapter2: the left row shows the answer, the right row a reply.
 */
class AnswerItemHolder {
    TextView nameText;
    TextView dateText;
    TextView diggCountText;
    TextView replyText;
    TextView diggAnimView;
    TextView rightDateText;
    TextView rightNameText;
    TextView rightDiggCountText;
    TextView rightDiggAnimView;
    TextView rightReplyText;
    TextView extraText;
    ImageView avatarImage;
    ImageView gradeImage;
    ImageView diggImage;
    ImageView rightDiggImage;
    ImageView identityImage;
    LinearLayout leftImages;
    LinearLayout rightImages;
    LinearLayout leftQuote;
    LinearLayout rightQuote;
    RelativeLayout leftRow;
    RelativeLayout rightRow;

    /**
     * Refers back to the adapter and is fixed at construction; every view field stays null until
     * assigned.
     */
    final AnswerListAdapter2 adapter;

    AnswerItemHolder(AnswerListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
