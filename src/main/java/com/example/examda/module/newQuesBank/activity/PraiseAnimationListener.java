package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the "+1" view of a liked comment once its fade-out animation has ended.
 */
class PraiseAnimationListener implements Animation.AnimationListener {
    final NQ25_MoreComments activity;

    PraiseAnimationListener(NQ25_MoreComments activity) {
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
        // Hiding the view here, rather than when the animation starts, keeps it on screen for the
        // whole animation.
        activity.praiseView.setVisibility(View.GONE);
    }
}
