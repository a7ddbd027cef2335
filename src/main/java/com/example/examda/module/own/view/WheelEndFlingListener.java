package com.example.examda.module.own.view;

import com.bravoza.library.view.galleryWidget.TosGallery;

/**
 * When the year wheel stops after a fling and two years are offered, rebuilds the month lists for
 * the chosen year: previous year at index 0, current year otherwise. It then reloads the year
 * labels and recomputes the selection.
 */
class WheelEndFlingListener implements TosGallery.OnEndFlingListener {
	private final WheelAdapter adapter;
	final DatePickerPopup owner;

	WheelEndFlingListener(DatePickerPopup owner, WheelAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override public void onEndFling(TosGallery v) {
		if (owner.yearList.size() == 2) {
			if (v.getSelectedItemPosition() == 0) { 
				owner.initPreviousMonths();
			} else { 
				owner.initRecentMonths();
			}
			adapter.setItems(owner.yearLabels);
			owner.updateSelection();
		}
	}

}
