/*
 * Maps the rating bar's value to a difficulty label and a score from 1 to 5 on the dialog
 * activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RatingBar;

/**
 * 难度评分监听器
 */
class DifficultyRatingListener implements RatingBar.OnRatingBarChangeListener {

    DifficultyRatingListener(NQ26_DialogActivity activity) {
        this.activity = activity;
    }

    final NQ26_DialogActivity activity;

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The float is truncated, so 3.5 stars gives case 3, the label "一般" and score 3. A rating
        // of 0 hits default and leaves both the label and the score unchanged.
        switch ((int) rating) {
            case 1:
                activity.ratingLabel.setText("非常简单");
                activity.score = 1;
                break;
            case 2:
                activity.ratingLabel.setText("简单");
                activity.score = 2;
                break;
            case 3:
                activity.ratingLabel.setText("一般");
                activity.score = 3;
                break;
            case 4:
                activity.ratingLabel.setText("难");
                activity.score = 4;
                break;
            case 5:
                activity.ratingLabel.setText("非常难");
                activity.score = 5;
                break;

            default:
                break;
        }
    }

}
