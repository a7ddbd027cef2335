/*
 * Maps the checked radio button in the feedback type group to a string code in the activity's
 * feedbackType. Options 1 to 4 give "8", "6", "7" and "9" respectively, and any other id leaves
 * the value unchanged.
 */
package com.example.examda.module.own.activity;

import android.widget.RadioGroup;

/**
 * 反馈类型点击更改事件
 * 
 */
class FeedbackTypeCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final O06_FeedbackActivity activity;

	FeedbackTypeCheckListener(O06_FeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		if (checkedId == activity.radioOption1.getId())
		{
			activity.feedbackType = "8";
		}
		if (checkedId == activity.radioOption2.getId())
		{
			activity.feedbackType = "6";
		}
		if (checkedId == activity.radioOption3.getId())
		{
			activity.feedbackType = "7";
		}

		if (checkedId == activity.radioOption4.getId())
		{
			activity.feedbackType = "9";
		}

	}
}
