package com.example.examda.activity;

import android.view.animation.Animation;

import com.bravoza.library.methods.networking.HttpRequest;

/**
 * When the splash fade-in ends, the start-up task runs (config, advert, then the next screen).
 */
class SplashAnimationListener implements Animation.AnimationListener {
	final E01_AccessActivity activity;

	SplashAnimationListener(E01_AccessActivity activity) {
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
		// Task type 1 is the start-up task. It runs only once the fade-in has ended, never at its
		// start or on a repeat.
		new HttpRequest().execute(1, activity.networkCallback);
	}
}
