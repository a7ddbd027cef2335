/*
 * One shared click handler for the add-exam screen, which tells views apart by comparing them by
 * identity against the host's fields. Layout and option taps pick an area or exam type by index.
 * The confirm buttons copy the pending choice into its text view and close its popup, and the
 * cancel buttons only close the popup.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class ExamAddClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		if (view == host.firstLayout) {
			host.selectArea(1);
		} else if (view == host.secondLayout) {
			host.selectArea(2);
		} else if (view == host.thirdLayout) {
			host.selectArea(3);
		} else if (view == host.dateConfirm) {
			// Confirm commits selectedArea, the value selectArea last set, and closes firstPopup.
			host.areaTextView.setText(host.selectedArea);
			host.firstPopup.dismiss();
		} else if (view == host.optionOne) {
			host.selectType(1);
		} else if (view == host.optionTwo) {
			host.selectType(2);
		} else if (view == host.optionThree) {
			host.selectType(3);
		} else if (view == host.typeConfirm) {
			host.typeTextView.setText(host.examType);
			host.secondPopup.dismiss();
		} else if (view == host.placeholderLayout) {
			// Taps on the placeholder layout end here with no action.
			return;
		} else if (view == host.dateCancel) {
			host.firstPopup.dismiss();
		} else if (view == host.typeCancel) {
			host.secondPopup.dismiss();
		}
	}
	
	ExamAddClickListener(ER02_AddExamination examination) {
		this.host = examination;
	}
	
	final ER02_AddExamination host;
}
