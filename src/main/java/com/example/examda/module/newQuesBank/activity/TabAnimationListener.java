package com.example.examda.module.newQuesBank.activity;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
* 处理每日一练点击动画效果
* 
*/
class TabAnimationListener implements RadioGroup.OnCheckedChangeListener {
	final NQ10_DailyExerciseActivity activity;

	TabAnimationListener(NQ10_DailyExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is used as a child index, not a view id; when no child is at that index, nothing
		// happens.
		if (activity.dateGroup.getChildAt(checkedId) != null) {
			// Slides the indicator on the x axis only, from the stored left edge to the new tab's
			// left edge.
			TranslateAnimation animation = new TranslateAnimation(
					activity.selectedPosition,
					((RadioButton) activity.dateGroup.getChildAt(checkedId))
							.getLeft(), 0, 0f);
			animation.setInterpolator(new LinearInterpolator());
			animation.setDuration(100);
			// fillAfter keeps the indicator at the end position after the 100 ms animation.
			animation.setFillAfter(true);
			activity.dateIndicator.startAnimation(animation);
			activity.dayPager.setCurrentItem(checkedId);
			// Stored so the next animation starts where this one ended.
			activity.selectedPosition = ((RadioButton) activity.dateGroup
					.getChildAt(checkedId)).getLeft();
			// Keeps the chosen tab near the third slot. With tab lefts 0, 100, 200, 300 and checkedId =
			// 3, the scroll goes to 300 - 200 = 100. For checkedId of 0 or 1 the target is negative, so
			// the scroll stops at the start.
			activity.dateScrollView.smoothScrollTo(
					((checkedId > 1) ? ((RadioButton) activity.dateGroup
							.getChildAt(checkedId)).getLeft() : 0)
							- ((RadioButton) activity.dateGroup.getChildAt(2))
									.getLeft(), 0);
		}
	}
}
