/*
 * On a wheel selection, enlarges the selected row to 15 and sets its immediate neighbours back to
 * 14, then recomputes the popup's selected date.
 */
package com.example.examda.module.own.view;

import android.view.View;

import com.bravoza.library.view.galleryWidget.TosAdapterView;
import com.bravoza.library.view.galleryWidget.WheelTextView;

class WheelItemSelectedListener implements TosAdapterView.OnItemSelectedListener {
	final DatePickerPopup owner;

	WheelItemSelectedListener(DatePickerPopup owner) {
		this.owner = owner;
	}

	@Override public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
		((WheelTextView) view).setTextSize(15);
		// Expects the view's tag to hold its child index as text; the checks keep index - 1 and
		// index + 1 within 0..childCount - 1.
		int padding = Integer.parseInt(view.getTag().toString());
		if (padding < parent.getChildCount() - 1) {
			((WheelTextView) parent.getChildAt(padding + 1)).setTextSize(14);
		}
		if (padding > 0) {
			((WheelTextView) parent.getChildAt(padding - 1)).setTextSize(14);
		}
		owner.updateSelection();

	}

	@Override public void onNothingSelected(TosAdapterView<?> parent) {

	}

}
