/*
 * Once the animation ends, the listener hides the guide view and resets its movement and scale.
 */
package com.example.examda.module.newlesson.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the floating "+1" guide again once its rise has ended.
 */
class GuideAnimationListener extends AnimatorListenerAdapter {
	final NL03_LessonEvaluateActivity activity;

	GuideAnimationListener(NL03_LessonEvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.guideView.setVisibility(View.GONE);
		// The offset and scale go back to rest, so the next run starts from the same place.
		activity.guideView.setTranslationY(0);
		activity.guideView.setScaleX(1f);
		activity.guideView.setScaleY(1f);
	}
}
