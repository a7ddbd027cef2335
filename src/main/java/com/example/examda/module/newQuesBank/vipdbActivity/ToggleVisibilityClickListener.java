/*
 * On click, expands or collapses the exam point introduction section and swaps the arrow icon to
 * match. A visible section becomes gone and shows bottm_arrow_iv; anything else becomes visible
 * and shows top_arrow_iv.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;

class ToggleVisibilityClickListener implements View.OnClickListener {

	final VA06_ExamPointDetailActivity activity;

	ToggleVisibilityClickListener(VA06_ExamPointDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// INVISIBLE is handled the same way as GONE, so on the next click the section is made
		// visible.
		if (this.activity.findViewById(R.id.vipexampoint_intro_ll).getVisibility() == View.VISIBLE) {
			this.activity.findViewById(R.id.vipexampoint_intro_ll).setVisibility(View.GONE);
			((ImageView) this.activity.findViewById(R.id.vipexpoint_arrow_iv)).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.bottm_arrow_iv));
		} else {
			this.activity.findViewById(R.id.vipexampoint_intro_ll).setVisibility(View.VISIBLE);
			((ImageView) this.activity.findViewById(R.id.vipexpoint_arrow_iv)).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.top_arrow_iv));
		}
	}
}
