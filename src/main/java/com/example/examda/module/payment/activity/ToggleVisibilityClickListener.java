package com.example.examda.module.payment.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;

/**
 * Click handler that shows or hides a target view and swaps the arrow icon to match.
 */
class ToggleVisibilityClickListener implements View.OnClickListener {
	final P02_OrderPaymentActivity activity;

	// 属性
	private final View target;
	private final ImageView arrowImage;

	// 构造器
	ToggleVisibilityClickListener(P02_OrderPaymentActivity activity, View target, ImageView arrowImage) {
		this.activity = activity;
		this.target = target;
		this.arrowImage = arrowImage;
	}

	@Override
	public void onClick(View v) {
		// Only GONE counts as hidden; a target that is INVISIBLE is treated as shown and becomes
		// GONE on click.
		if (target.getVisibility() == View.GONE) {
			target.setVisibility(View.VISIBLE);
			// The previous icon marks the expanded state and the next icon marks the collapsed
			// state.
			arrowImage.setImageResource(R.drawable.c_list_icon_previous);
		} else {
			target.setVisibility(View.GONE);
			arrowImage.setImageResource(R.drawable.c_list_icon_next);
		}

	}
}
