/*
 * Opens the reply popup menu for a Review row with a text reply, anchored on the row's
 * rightReplyText.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

import com.example.examda.module.answerQuestion.entitys.Review;

class SelectAnswerTextClickListener implements View.OnClickListener {
    private final AnswerItemHolder item;
    private final int position;
    final AnswerListAdapter2 owner;
    private final Review entity;

    SelectAnswerTextClickListener(AnswerListAdapter2 owner, int position, Review entity, AnswerItemHolder item) {
        this.owner = owner;
        this.position = position;
        this.entity = entity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Review review = (Review) owner.items.get(position);
        // pageIndex takes the id of the review at the captured position, before the menu is shown.
        owner.activity.pageIndex = review.getId();
        boolean selected = entity.isSelected();
        // Menu type 1 with false marks the text case; the audio handler passes true. The selected
        // flag comes from the construction-time Review.
        owner.showPopupMenu(item.rightReplyText, 1, item.rightReplyText.getText().toString(), false, selected);
    }
}
