/*
 * Shared click listener for the two option buttons of BuyPopupWindow. It flips the owner's
 * plusSelected according to which button was pressed, then restyles both buttons and the count
 * label the same way the constructor does.
 */
package com.example.examda.module.eBook.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.bravoza.library.view.animation.AnimationButton;

class ModeToggleListener implements View.OnClickListener {
	final BuyPopupWindow owner;
	private final AnimationButton firstButton;
	private final Activity activity;
	private final AnimationButton secondButton;
	private final TextView countView;
	private final View countContainer;

	ModeToggleListener(BuyPopupWindow buyPopupWindow, AnimationButton buttonPaper, Activity activity, AnimationButton buttonElectr, TextView textCount, View layoutCount) {
		this.owner=buyPopupWindow;
		this.firstButton=buttonPaper;
		this.activity=activity;
		this.secondButton=buttonElectr;
		this.countView=textCount;
		this.countContainer=layoutCount;
	}

	@Override
	public void onClick(View arg0) {
		// Pressing the button that is already selected returns at once, so nothing is restyled.
		if (arg0.getId() == R.id.popPurchaseButtonLeft) {
			if (owner.plusSelected) {
				return;
			} else {
				owner.plusSelected = true;
			}
		} else if (arg0.getId() == R.id.popPurchaseButtonRight) {
			if (!owner.plusSelected) {
				return;
			} else {
				owner.plusSelected = false;
			}
		}
		// Example: with plusSelected true, pressing popPurchaseButtonRight sets it false and gives
		// secondButton the selected style. firstButton is reset only if it reports clickable, and
		// the label shows 1 while owner.count keeps its value.
		if (owner.plusSelected) {
			firstButton.setTextColor(activity.getResources().getColor(
					R.color.buy_popup_window_text));
			firstButton.setBackgroundResource(R.drawable.choose_bg_sel);
			if (secondButton.isClickable()) {
				secondButton.setTextColor(activity.getResources().getColor(
						R.color.common_text_normal));
				secondButton
						.setBackgroundResource(R.drawable.choose_bg);
			}
			// Switching back to firstButton shows the stored count, not 1.
			countView.setText(new StringBuilder(String.valueOf(owner.count))
					.toString());
			countContainer.setVisibility(View.VISIBLE);
		} else {
			secondButton.setTextColor(activity.getResources().getColor(
					R.color.buy_popup_window_text));
			secondButton.setBackgroundResource(R.drawable.choose_bg_sel);
			if (firstButton.isClickable()) {
				firstButton.setTextColor(activity.getResources().getColor(
						R.color.common_text_normal));
				firstButton.setBackgroundResource(R.drawable.choose_bg);
			}
			countView.setText("1");
			countContainer.setVisibility(View.VISIBLE);
		}
	}
}
