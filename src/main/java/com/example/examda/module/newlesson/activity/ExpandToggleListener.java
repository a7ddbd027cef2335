/*
 * Switches a container between wrap-content height and a fixed collapsed height, updating the
 * label and arrow icon to match.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

class ExpandToggleListener implements View.OnClickListener {

	final NL03_LessonEvaluateActivity activity;
	private final TextView nameText;
	private final ImageView icon;
	private final LinearLayout container;

	ExpandToggleListener(NL03_LessonEvaluateActivity activity, TextView nameText, ImageView icon, LinearLayout container) {
		this.activity = activity;
		this.nameText = nameText;
		this.icon = icon;
		this.container = container;
	}

	@Override
	public void onClick(View v) {
		// The state lives in activity.isAgree and is flipped first, so its new value picks the
		// branch. true gives wrap-content height with the expand text and pic_s25.
		activity.isAgree = !activity.isAgree;
		if (activity.isAgree) {
			nameText.setText(R.string.expand);
			icon.setImageResource(R.drawable.pic_s25);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			container.setLayoutParams(params);
		} else {
			nameText.setText(R.string.collapse);
			icon.setImageResource(R.drawable.pic_s26);
			// 注意：这里单位是PX
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.dialog_title_height));
			container.setLayoutParams(params);
		}
	}
}
