/*
 * Hides the activity's titleView once the animation it listens to ends. The start and repeat
 * callbacks do nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the "+1" view of a liked evaluation once its fade-out animation has ended.
 */
class FadeAnimationListener implements Animation.AnimationListener {
    final NQ24_QuestEvaluationActivity activity;

    FadeAnimationListener(NQ24_QuestEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also takes the view out of layout, which INVISIBLE would not.
        activity.titleView.setVisibility(View.GONE);
    }
}
