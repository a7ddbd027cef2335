/*
 * Click handler for ER02_AddExamination that closes whichever of the activity's two popups,
 * firstPopup and secondPopup, is currently showing, and leaves a hidden one alone.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class DismissDialogsClickListener implements View.OnClickListener{

	final ER02_AddExamination activity;

	DismissDialogsClickListener(ER02_AddExamination activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		if(activity.firstPopup.isShowing())
		{
			activity.firstPopup.dismiss();
		}
		if(activity.secondPopup.isShowing())
		{
			activity.secondPopup.dismiss();
		}
	}
	
}
