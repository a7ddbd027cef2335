/*
 * Starts request code 4 on the detail screen's network manager, which submits the answer or
 * supplement built from the owner's current fields.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	RefreshClickListener(AQ04_Answer_Details details)
	  {
	    this.owner = details;
	  }

	@Override
	public void onClick(View v) {
		 this.owner.networkManager.start(4, owner.requestCallback);
	}
	
	final AQ04_Answer_Details owner;

}
