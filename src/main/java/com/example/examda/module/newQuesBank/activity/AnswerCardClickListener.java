/*
 * Handles a tap on one answer-card cell: it returns RESULT_OK with the cell's zero-based position
 * and the current analysis flag to the caller, then closes the answer sheet.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ExamCardDtoEntity;

class AnswerCardClickListener implements View.OnClickListener {
    final AnswerCardAdapter outer;
    /**
     * Captured when the cell is bound, so the tap reports that cell's card even after the list
     * scrolls.
     */
    private final ExamCardDtoEntity card;

    AnswerCardClickListener(AnswerCardAdapter outer, ExamCardDtoEntity card) {
        this.outer = outer;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        if (outer.activity.examMode) {
            intent.putExtra("isDisplayAnalyze", outer.activity.displayAnalyze);
            // orderId counts from 1; subtracting one gives the index sent back, e.g. card 1
            // becomes position 0.
            intent.putExtra("position", card.getOrderId() - 1);
            outer.activity.setResult(Activity.RESULT_OK, intent);
        } else {
            intent.putExtra("isDisplayAnalyze", outer.activity.displayAnalyze);
            intent.putExtra("position", card.getOrderId() - 1);
            outer.activity.setResult(Activity.RESULT_OK, intent);
        }
        // setResult runs before finish so the caller receives the extras when the screen closes.
        outer.activity.finish();
    }
}
